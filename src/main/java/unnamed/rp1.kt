package unnamed

import androidx.compose.foundation.interaction.HoverInteraction

/** A hover start (Compose's HoverInteraction.Enter). */
typealias rp1 = HoverInteraction.Enter
