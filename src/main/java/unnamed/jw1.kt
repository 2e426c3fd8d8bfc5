package unnamed

import androidx.compose.foundation.interaction.Interaction

/** A user interaction (Compose's Interaction). */
typealias jw1 = Interaction
