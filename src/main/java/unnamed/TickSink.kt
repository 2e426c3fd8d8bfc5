package unnamed

/** Takes the frames of an infinite transition: the frame time and the animation duration scale. */
fun interface TickSink {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}
