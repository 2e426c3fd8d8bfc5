package unnamed

/**
 * The scrollable state under a scrolling logic (uy3.a): [b] tells whether a scroll is in progress,
 * [e] dispatches a raw delta and gives the part consumed.
 */
interface UyState {
    fun b(): Boolean

    fun e(delta: Float): Float
}
