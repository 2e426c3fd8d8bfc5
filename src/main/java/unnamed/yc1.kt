package unnamed

import kotlin.comparisons.compareValues

/**
 * Comparators: [x] orders layout nodes by depth (shallow first) for dispatching; an instance of
 * kind 12 or 13 orders map entries by their keys (Room's index columns and orders by seqno).
 */
class yc1(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        compareValues((first as Map.Entry<*, *>).key as Comparable<Any>?, (second as Map.Entry<*, *>).key as Comparable<Any>?)

    companion object {
        @JvmField
        val x: Comparator<Any?> = Comparator { first, second -> uc5.a.compare(first as l82, second as l82) }
    }
}
