package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** The cancellation of a press (Compose's PressInteraction.Cancel). */
typealias CancelledEvent = PressInteraction.Cancel
