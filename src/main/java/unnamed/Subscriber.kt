package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.PointerInputModifierNode

/**
 * A pointer input node that a hit path (EventDispatcher) delivers events to. [scheduled] tells
 * whether the node is attached; [pendingTask], set by the dispatcher, runs once when the node is
 * detached, so the dispatcher drops it from its paths.
 */
abstract class Subscriber : Modifier.Node(), PointerInputModifierNode {
    @JvmField var scheduled = false
    @JvmField var pendingTask: Any? = null

    override fun onAttach() {
        scheduled = true
    }

    override fun onDetach() {
        scheduled = false
        val task = pendingTask
        pendingTask = null
        (task as? Function0<*>)?.invoke()
    }
}
