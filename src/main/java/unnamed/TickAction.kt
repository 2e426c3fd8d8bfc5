package unnamed

/** One frame of an infinite transition: hands the frame time and [durationScale] to [sink]. */
class TickAction(private val sink: TickSink, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = sink.onFrame(frameTimeNanos, durationScale)
}
