package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** The interaction source a component reports presses to (Compose's MutableInteractionSource). */
typealias PaletteHolder = MutableInteractionSource

/** Emits [interaction] to the source's collectors. */
suspend fun PaletteHolder.send(interaction: Interaction) = emit(interaction)
