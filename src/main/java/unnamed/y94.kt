package unnamed

import java.util.TreeSet

/**
 * Compose's DepthSortedSet: layout nodes kept in [comparator] order.
 */
class y94(comparator: Comparator<l82>) {
    private val set = TreeSet(comparator)

    fun add(node: l82): Boolean = set.add(node)

    fun remove(node: l82): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}
