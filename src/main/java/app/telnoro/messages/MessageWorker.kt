/*
 * Decides the WorkManager result of a coroutine job from a suspend gate and a "wake-up" input
 * flag. doWork calls the gate inside runCatching and then folds the outcome. A run with wake-up
 * set ends in success unless a non-Exception throwable or a cancellation is rethrown. Other
 * exceptions become retry or failure depending on their type, status code and attempt count.
 */
package app.telnoro.messages

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.io.IOException
import java.util.concurrent.CancellationException
import unnamed.DefaultInvokable
import unnamed.Invokable
import unnamed.MessagingRequestException

class MessageWorker(
    context: Context,
    parameters: WorkerParameters,
    private val gate: suspend () -> Boolean,
) : CoroutineWorker(context, parameters) {

    /**
     * Two-argument form that WorkManager's default reflective factory can call; it supplies
     * DefaultInvokable(context) as the gate.
     */
    constructor(
        context: Context, parameters: WorkerParameters
    ) : this(
        context = context,
        parameters = parameters,
        gate = DefaultInvokable(context),
    )

    override suspend fun doWork(): Result {
        val result = runCatching {
            // Without wake-up, a true gate returns retry so the job runs again later; a false gate
            // ends the job as success.
            if (gate.invoke()) {
                if (inputData.getBoolean("wake-up", false))
                    Result.success()
                else
                    Result.retry()
            } else {
                Result.success()
            }
        }
        return result.fold(
            onSuccess = { output -> output },
            onFailure = { error ->
                // Only exceptions are handled here; errors propagate unchanged
                if (error !is Exception) throw error
                if (error is CancellationException) throw error

                val isWakeup = inputData.getBoolean("wake-up", false)
                if (isWakeup) {
                    Result.success()
                } else {
                    when (error) {
                        is MessagingRequestException -> {
                            val statusCode = error.code
                            // For example, status 503 on the first run gives retryAttempt 1, which
                            // is below 6, so the job retries; a status like 404 fails at once.
                            if (
                                statusCode == 429 ||
                                statusCode in 500..599
                            ) {
                                val backoffTriesMax = 6
                                val retryAttempt: Int =
                                    runAttemptCount + 1
                                // runAttemptCount starts at 0, so runs with counts 0 through 4
                                // retry, and the run with count 5 gives 6, which fails.
                                val shouldRetry =
                                    retryAttempt < backoffTriesMax
                                if (shouldRetry) {
                                    Result.retry()
                                } else {
                                    Result.failure()
                                }
                            } else {
                                Result.failure()
                            }
                        }

                        is IOException -> {
                            // IOExceptions use the same six-run limit, with no status check.
                            val backoffTriesMax = 6
                            val retryAttempt: Int = runAttemptCount + 1
                            val shouldRetry: Boolean = retryAttempt < backoffTriesMax
                            if (shouldRetry) {
                                Result.retry()
                            } else {
                                Result.failure()
                            }
                        }

                        else -> Result.failure()
                    }
                }
            }
        )
    }
}
