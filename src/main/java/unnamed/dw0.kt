package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** A corner size in dp. */
fun dw0(size: Float): CornerSize = CornerSize(size.dp)
