package unnamed

/**
 * The platform text input service of a legacy text field (Compose's
 * LegacyPlatformTextInputServiceAdapter): [inputNode] is the node it serves, [stopInput] ends the
 * input session and [detach] lets go of a node.
 */
abstract class TextInputServiceAdapter {
    @JvmField var inputNode: TextInputModifierNode? = null

    abstract fun stopInput()

    fun detach(node: TextInputModifierNode) {
        check(inputNode === node) { "Expected textInputModifierNode to be $node but was $inputNode" }
        inputNode = null
    }
}
