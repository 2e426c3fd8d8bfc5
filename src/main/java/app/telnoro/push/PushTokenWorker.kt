/*
 * Uploads the push token as a WorkManager job, asking for a retry only after a rate limit, a
 * server error or an I/O failure, and failing at once on any other error.
 */
package app.telnoro.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.telnoro.TelnoroApp
import unnamed.MessagingRequestException
import java.io.IOException
import java.util.concurrent.CancellationException

class PushTokenWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result {
    return try {
      (applicationContext as TelnoroApp).graph.uploadPushToken()
      Result.success()
    } catch (error: Exception) {
      if (error is CancellationException) throw error
      // Rate limits, server errors and I/O failures are worth another attempt.
      val transient =
        when (error) {
          is MessagingRequestException -> error.code == 429 || error.code in 500..599
          is IOException -> true
          else -> false
        }
      // runAttemptCount starts at 0, so retries stop once it reaches 5: six runs at most, then
      // failure.
      if (transient && runAttemptCount + 1 < 6) Result.retry() else Result.failure()
    }
  }
}
