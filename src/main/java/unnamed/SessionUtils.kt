package unnamed

import androidx.compose.ui.text.TextRange

/** Text selections. */
object SessionUtils {
    /** Whether nothing is selected. */
    @JvmStatic
    fun isEmpty(selection: TextRange) = selection.collapsed

    /** Where the selection ends. */
    @JvmStatic
    fun count(selection: TextRange) = selection.max
}
