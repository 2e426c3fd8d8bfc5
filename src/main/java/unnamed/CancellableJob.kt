package unnamed

import java.util.concurrent.CancellationException

/**
 * A job that can be cancelled.
 */
interface CancellableJob {
    fun cancel(cause: CancellationException?)
}
