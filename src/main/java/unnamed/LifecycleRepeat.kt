package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * androidx.lifecycle's repeatOnLifecycle in compiled form: runs [block] each time the lifecycle
 * reaches [state] (a LifecycleState) until it is destroyed.
 */
object LifecycleRepeat {
    @JvmStatic
    fun repeatOnState(owner: LifecycleRef?, state: LifecycleState, block: suspend (CoroutineScope) -> Unit, continuation: ContinuationRef): Any? {
        val lifecycle = owner?.lifecycle() ?: return kotlin.Unit
        val target = Lifecycle.State.valueOf(state.name)
        val body: suspend () -> Unit = { lifecycle.repeatOnLifecycle(target) { block(this) } }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
