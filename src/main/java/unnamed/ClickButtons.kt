/*
 * Wraps material3's FilledIconButton so that Java or Kotlin callers can pass null for the
 * modifier, shape, colors or interaction source and get the plain Modifier or material's
 * filled-button defaults in its place.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Icon buttons (material3's filled icon button); a null argument takes material's default. */
object ClickButtons {
    @JvmStatic
    @Composable
    fun iconButton(
        onClick: () -> Any?,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: IconButtonColors? = null,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit,
    ) {
        // The caller's onClick returns Any?, so it runs inside a new lambda that drops the result;
        // FilledIconButton needs a callback that returns Unit.
        FilledIconButton(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            shape = shape ?: IconButtonDefaults.filledShape,
            colors = colors ?: IconButtonDefaults.filledIconButtonColors(),
            interactionSource = interactionSource,
            content = content,
        )
    }
}
