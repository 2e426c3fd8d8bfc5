package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

/** A press interaction (Compose's PressInteraction.Press). */
typealias re3 = PressInteraction.Press

/** A press at the position packed in [position] (x in the high, y in the low 32 bits). */
fun re3(position: Long) = re3(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
