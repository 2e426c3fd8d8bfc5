package unnamed

import kotlin.coroutines.Continuation

/**
 * Compose foundation's scrolling logic in compiled form: [a] is the scrollable state; [i] tells
 * whether a fling is being settled outside; the suspend fling [a] takes its continuation. [h]
 * takes the single-axis float of a packed offset, [e] reverses a delta when the layout is reversed
 * and [i] packs a float back into an offset on the axis.
 */
interface uy3 {
    val a: UyState

    /** The scope the running gesture block uses; [l] is the state that block works on. */
    var k: zx3?

    val l: Any?

    val i: Boolean

    fun a(available: Long, continuation: Continuation<Any?>): Any?

    fun h(offset: Long): Float

    fun e(delta: Float): Float

    fun i(delta: Float): Long
}
