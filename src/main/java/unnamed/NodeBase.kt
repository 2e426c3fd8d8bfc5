package unnamed

/** A modifier node whose [onStart] runs when it attaches; [nodeScope] is its coroutine scope. */
abstract class NodeBase : ModifierNode() {
    open fun onStart() {}

    override fun onAttach() = onStart()

    fun nodeScope() = coroutineScope
}
