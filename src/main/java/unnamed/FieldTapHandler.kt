package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * A text field's tap handler: hands the tap position to [controller].
 */
class FieldTapHandler(private val controller: TextFieldController, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        controller.onTap(position)
    }
}
