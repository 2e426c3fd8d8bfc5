package unnamed

/** The collector a flow operator emits into (kotlinx.coroutines FlowCollector<Any?>). */
typealias Dest = kotlinx.coroutines.flow.FlowCollector<Any?>
