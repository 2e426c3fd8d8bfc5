package unnamed

import kotlin.coroutines.Continuation

/**
 * Compose's NestedScrollConnection in compiled form (offsets and velocities are packed Longs, the
 * suspend member takes its continuation): [t0] is onPreScroll, [Q] onPostScroll and [O]
 * onPostFling. By default
 * nothing is consumed.
 */
interface kw2 {
    fun O(consumed: Long, available: Long, continuation: Continuation<Any?>): Any? = rv4.Zero

    fun Q(source: Int, consumed: Long, available: Long): Long = 0L

    /** onPreScroll. */
    fun t0(source: Int, available: Long): Long = 0L
}
