package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText

/** Conversions of a text field's value. */
object SessionConversions {
    /** The selected text. */
    @JvmStatic
    fun toHolder(value: TextFieldValue) = value.getSelectedText()
}
