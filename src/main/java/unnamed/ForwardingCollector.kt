package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * The upstream collector of transformLatest: each new value cancels the transform still running
 * for the previous one (and waits for it to finish), then starts the transform of this value in
 * [scope]; [ref] holds the running transform's job.
 */
class ForwardingCollector(
    @JvmField val ref: ValueRef,
    @JvmField val scope: CoroutineScope?,
    @JvmField val base: ProviderBase,
    @JvmField val dest: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previous = ref.value as Job?
        if (previous != null) {
            previous.cancel(CancellationException("Child of the scoped flow was cancelled"))
            previous.join()
        }
        ref.value = Coroutines.launch(
            scope,
            null,
            CoroutineStart.UNDISPATCHED,
            ProviderInvoke(base as Provider, dest, value, null),
            1,
        )
    }
}
