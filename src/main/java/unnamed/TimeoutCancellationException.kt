package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Thrown when a timeout started by [withTimeoutOrNull] runs out; [coroutine] is the timed
 * coroutine, so an enclosing timeout can tell its own from a nested one.
 */
class TimeoutCancellationException(
    message: String,
    @JvmField val coroutine: Job?,
) : CancellationException(message)
