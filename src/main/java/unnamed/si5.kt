package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * androidx.lifecycle's repeatOnLifecycle: a runs [block] each time the lifecycle reaches [state]
 * and cancels it when it falls below.
 */
object si5 {
    @JvmStatic
    suspend fun a(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit) {
        lifecycle.repeatOnLifecycle(state) { block(this) }
    }
}
