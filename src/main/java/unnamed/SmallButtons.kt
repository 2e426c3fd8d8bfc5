/*
 * Shows a material3 TextButton with optional arguments. A null modifier, colours or padding falls
 * back to the material default before the call.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Small buttons (material3's text button); a null argument takes material's default. */
object SmallButtons {
    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Any?,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable () -> Unit,
    ) {
        // The onClick result is thrown away, which adapts a handler of any return type to the Unit
        // callback that TextButton takes.
        TextButton(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            colors = colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        ) { content() }
    }
}
