package unnamed

import androidx.compose.foundation.interaction.FocusInteraction

/** A focus gain (Compose's FocusInteraction.Focus). */
typealias hc1 = FocusInteraction.Focus
