package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The selection manager of a legacy text field (Compose's TextFieldSelectionManager): [value] is
 * the field's text and selection, [notify] takes a changed value (the field's onValueChange),
 * [setState] shows or hides the selection handles and [callback] is the clipboard.
 */
class FieldSelectionManager(@JvmField val notify: (TextFieldValue) -> Unit, @JvmField var callback: ClipboardManager?) {
    var current by mutableStateOf(TextFieldValue())
    var handles by mutableStateOf(State.None)

    fun value() = current

    fun setState(state: State) {
        handles = state
    }

    companion object {
        /** A field value of [text] with [selection]. */
        @JvmStatic
        fun createEvent(text: AnnotatedString, selection: TextRange) = TextFieldValue(text, selection)
    }
}

/** The text of a field value, which a new value with another selection keeps. */
val TextFieldValue.id get() = annotatedString

/** Hands a changed value on. */
fun ((TextFieldValue) -> Unit).put(value: TextFieldValue) = invoke(value)
