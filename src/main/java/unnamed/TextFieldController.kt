package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field as its gestures and cursor see it: the value now, the mapping between the value
 * and the shown (transformed) text, the last layout, and what a tap at a position does.
 */
interface TextFieldController {
    val offsetMapping: OffsetMapping

    val layoutHolder: LayoutHolder?

    fun currentValue(): TextFieldValue

    fun onTap(position: Offset)
}
