package unnamed

/**
 * A frame callback that only marks that a frame has passed (the frame time is not needed).
 */
class FrameAction(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
    }
}
