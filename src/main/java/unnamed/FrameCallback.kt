package unnamed

/**
 * A frame callback that hands the frame time on to [action].
 */
class FrameCallback(private val kind: Int, private val action: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = action(frameTimeNanos)
}
