package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** A press still held down (Compose's PressInteraction.Press). */
typealias PendingEvent = PressInteraction.Press
