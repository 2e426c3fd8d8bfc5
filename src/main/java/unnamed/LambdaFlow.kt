package unnamed

/**
 * A flow whose body is a compiled suspend lambda (kind 1): collecting runs the body with the
 * collector.
 */
class LambdaFlow(private val kind: Int, private val body: TwoArgFunction) {
    fun collect(collector: ValueCollector, continuation: ContinuationRef): Any? = body.invoke(collector, continuation)
}
