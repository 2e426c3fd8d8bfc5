package unnamed

import java.util.concurrent.CancellationException

/**
 * kotlinx.coroutines' AbortFlowException: thrown by a collector ([owner]) to stop collecting
 * early; the operator that started the collection catches it by its owner.
 */
class y0(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
