/*
 * Removes one element from the shared running-controllers set. It rebuilds the linked snapshot
 * without that element, then swaps it in with compare-and-set and retries on contention.
 */
package unnamed

/**
 * Takes a recomposer out of the running set when it stops.
 */
object ControllerRegistry {
    @JvmStatic
    fun unregister(info: Any) {
        val running = RecomposeController.runningControllers
        while (true) {
            val current = running.getValue() as LinkedSetSnapshot
            // An element not in the set leaves the state untouched.
            if (!current.links.containsKey(info)) return
            // The remaining elements in order, relinked into a new snapshot.
            val order = ArrayList<Any?>()
            var element = current.head
            while (element !== LinkSentinel.instance && element != null) {
                if (element != info) order.add(element)
                element = current.links.get(element)?.next
            }
            var links = LinkMap()
            for ((index, item) in order.withIndex()) {
                val previous = if (index == 0) LinkSentinel.instance else order[index - 1]
                val next = if (index == order.size - 1) LinkSentinel.instance else order[index + 1]
                // For the set A, B, C with B removed, A links the sentinel to C, and C links A to
                // the sentinel.
                links = links.plusEntry(item, LinkNode(previous, next))
            }
            val updated = if (order.isEmpty()) LinkedSetSnapshot.EMPTY else LinkedSetSnapshot(order.first(), order.last(), links)
            // A lost race rebuilds from the fresh snapshot.
            if (running.updateState(current, updated)) return
        }
    }
}
