package unnamed

import android.content.Context
import app.telnoro.TelnoroApp

/**
 * MessageWorker's default gate: flushes the outbox through the app graph. True while messages
 * (or unprocessed receipts) are still pending, so a regular run is retried.
 */
class DefaultInvokable(private val context: Context) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return (context.applicationContext as TelnoroApp).graph.flushOutbox()
    }
}
