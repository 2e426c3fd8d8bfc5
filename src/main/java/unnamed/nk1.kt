package unnamed

/** A frame callback handed on with the frame time unchanged (kind 2: the debug duration scale is 1). */
class nk1(private val kind: Int, private val onFrame: (Long) -> Unit) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}
