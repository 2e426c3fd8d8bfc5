package unnamed

/**
 * The node of a legacy text field's input modifier: while attached it is the input node of its
 * [serviceAdapter].
 */
class TextInputModifierNode(
    @JvmField var serviceAdapter: TextInputServiceAdapter,
    @JvmField var legacyTextFieldState: LegacyFieldState,
    @JvmField var textFieldSelectionManager: FieldSelectionManager,
) : ModifierNode() {
    @JvmField var attached = false

    override fun onAttach() {
        check(serviceAdapter.inputNode == null) { "Expected textInputModifierNode to be null" }
        serviceAdapter.inputNode = this
        attached = true
    }

    override fun onDetach() {
        attached = false
        serviceAdapter.detach(this)
    }
}
