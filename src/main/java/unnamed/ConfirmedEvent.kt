package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** The release of a press (Compose's PressInteraction.Release). */
typealias ConfirmedEvent = PressInteraction.Release
