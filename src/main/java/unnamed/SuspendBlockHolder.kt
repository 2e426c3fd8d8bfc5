package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow built from a suspend block (kotlinx.coroutines' flow { }); kind tells the merged
 * variants apart and is not read by the flow itself.
 */
class SuspendBlockHolder(
    @JvmField val kind: Int,
    block: suspend FlowCollector<Any?>.() -> Unit,
) : Flow<Any?> by flow(block)
