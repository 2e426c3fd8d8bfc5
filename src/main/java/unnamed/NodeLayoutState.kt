package unnamed

/**
 * A layout node's layout delegate: its state [d].
 */
interface NodeLayoutState {
    val d: h82
}
