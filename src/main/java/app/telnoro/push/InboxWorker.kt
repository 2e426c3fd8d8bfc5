package app.telnoro.push

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.telnoro.TelnoroApp
import unnamed.MessagingRequestException
import unnamed.syncPushInbox
import java.io.IOException
import java.util.concurrent.CancellationException

class InboxWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result {
    Log.i("TelnoroPush", "worker start")
    return try {
      // If the application is not TelnoroApp, the cast throws ClassCastException. That is not
      // transient, so the run fails with no retry.
      val graph = (applicationContext as TelnoroApp).graph
      syncPushInbox(
        { graph.syncInbox() },
        { graph.inForeground },
        { graph.showNewMessageNotification() },
        { graph.hasSession() },
        { graph.hasUsableMessageKeys() },
      )
      Result.success()
    } catch (error: Exception) {
      Log.w("TelnoroPush", "worker catch=${error::class.java.simpleName}")
      // WorkManager cancels through this exception. Rethrowing it keeps a stopped worker from
      // being counted as a retry or a failure.
      if (error is CancellationException) throw error
      // Rate limits, server errors and I/O failures are worth another attempt.
      val transient =
        when (error) {
          is MessagingRequestException -> error.code == 429 || error.code in 500..599
          is IOException -> true
          else -> false
        }
      // runAttemptCount starts at 0, so the sixth run (count 5, 5 + 1 < 6 false) fails even if the
      // error is transient. That gives at most six runs.
      if (transient && runAttemptCount + 1 < 6) Result.retry() else Result.failure()
    }
  }
}
