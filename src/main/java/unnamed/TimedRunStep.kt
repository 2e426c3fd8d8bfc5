package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * The scroll of a bring-into-view animation: animates [request] from the distance [owner] must
 * scroll (by [client]'s spec) down to zero, scrolling by each frame's step and taking the distance
 * anew after each frame; it cancels [job] when a step isn't consumed (the content can't scroll
 * further). [timeoutMillis] is the time the animation may take at most.
 */
@OptIn(ExperimentalFoundationApi::class)
class TimedRunStep(
    private val client: BringIntoViewSpec,
    private val owner: TimedRunOwner,
    private val request: TimedRequest,
    private val timeoutMillis: Long,
    private val job: Job,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        request.e = owner.scrollDelta(client)
        withTimeoutOrNull(timeoutMillis) {
            request.a({ delta ->
                val used = scope.scrollBy(delta)
                if (abs(used - delta) > 0.5f) {
                    job.cancel(CancellationException("Scroll animation cancelled because scroll was not consumed ($used < $delta)"))
                }
            }, { request.e = owner.scrollDelta(client) })
        }
    }
}
