/*
 * Marks the owner as running and runs a TimedRunStep through owner.runner at default priority. On
 * success it resumes the pending requests. The finally block always calls finishAll, passing the
 * cancellation if one was thrown, and clears isRunning and isTracking in every case.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec

@OptIn(ExperimentalFoundationApi::class)
class ScopedTimedRunner(
    private val owner: TimedRunOwner,
    private val client: BringIntoViewSpec,
    private val request: TimedRequest,
    private val timeoutMillis: Long,
) {

    suspend fun run(scope: CoroutineScope) {
        val requests = owner.pendingRequests
        val job = scope.coroutineContext.job
        var thrown: CancellationException? = null

        try {
            owner.isRunning = true
            owner.runner.run(
                MutatePriority.Default,
                TimedRunStep(client, owner, request, timeoutMillis, job),
            )
            requests.resumeAll()
        } catch (error: CancellationException) {
            // Kept so that finishAll receives it; any other exception leaves thrown null.
            thrown = error
            throw error
        } finally {
            owner.isRunning = false
            requests.finishAll(thrown)
            owner.isTracking = false
        }
    }
}
