package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The root of the hit paths (Compose's HitPathTracker NodeParent): its [children] are the nodes hit
 * first; [stack] is the work list of EventDispatcher.removeSubscriber.
 */
open class SubscriptionGraph {
    @JvmField val children = SubscriptionList()
    @JvmField val stack = ItemList()

    /**
     * Caches, in each node, the changes of [changes] (the event's pointer changes by id) that the
     * node's pointers take part in; true when any node has something to dispatch.
     */
    open fun prepare(changes: Any?, host: LayoutCoordinates, event: ProfileStore, inBounds: Boolean): Boolean {
        var changed = false
        for (i in 0 until children.size) {
            changed = (children.items[i] as Subscription).prepare(changes, host, event, inBounds) || changed
        }
        return changed
    }

    /** After a dispatch: drops the children left without pointers, then lets the rest clean up. */
    open fun finish(event: ProfileStore) {
        for (i in children.size - 1 downTo 0) {
            if ((children.items[i] as Subscription).ids.isEmpty()) {
                children.removeAt(i)
            }
        }
        for (i in 0 until children.size) {
            (children.items[i] as Subscription).finish(event)
        }
    }
}
