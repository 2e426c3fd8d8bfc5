package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The clickable modifier of foundation. */
object ClickModifiers {
    /**
     * Mask bits as in the compiled default call: bit 1 keeps enabled at true, bit 2 gives no click
     * label, bit 4 no role.
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        role: Any?,
        onClick: () -> Any?,
        mask: Int,
    ): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role as Role?,
        ) { onClick() }
}
