package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps the chat list's clock current while the screen is started: it reads the clock at once and
 * then every interval, so relative times ("today", the date) roll over without new messages.
 */
class ClockRefreshTask(
    private val lifecycle: Lifecycle,
    private val clock: () -> Any?,
    private val now: MutableLongState,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                now.longValue = (clock() as Number).toLong()
                delay(INTERVAL_MS)
            }
        }
    }

    companion object {
        const val INTERVAL_MS: Long = 30_000L
    }
}
