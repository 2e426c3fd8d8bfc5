package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/**
 * One operator stage of a flow, chosen by [kind]: 0 runs [action] before collecting [upstream]
 * (onStart), 3 passes values while [action] holds (takeWhile), 2 skips values while it holds
 * (dropWhile).
 */
class FlowStage private constructor(
    private val kind: Int,
    private val action: suspend (Any?) -> Any?,
    private val upstream: Flow<Any?>,
) : mb1, Flow<Any?> {
    /** onStart (kind 0) or takeWhile (kind 3): the action first, the upstream second. */
    constructor(kind: Int, first: Any?, second: Any?) : this(
        kind,
        (if (kind == 0) first else second) as suspend (Any?) -> Any?,
        (if (kind == 0) second else first) as Flow<Any?>,
    )

    /** dropWhile: the upstream first, then the predicate, then the kind. */
    constructor(upstream: Any?, action: Any?, kind: Int, @Suppress("UNUSED_PARAMETER") marker: Unit = Unit) :
        this(kind, action as suspend (Any?) -> Any?, upstream as Flow<Any?>)

    private fun operated(): Flow<Any?> =
        when (kind) {
            0 -> upstream.onStart { action(null) }
            3 -> upstream.takeWhile { action(it) as Boolean }
            2 -> upstream.dropWhile { action(it) as Boolean }
            else -> throw IllegalStateException("unknown stage $kind")
        }

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        operated().collect(collector)
    }

    override suspend fun b(collector: db1) {
        operated().collect(collector)
    }
}
