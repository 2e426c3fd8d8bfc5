package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The job of a coroutine context, wrapped.
 */
object JobUtils {
    @JvmStatic
    fun jobOf(context: CoroutineContext): JobRef = JobHandle(context[Job])

    private class JobHandle(val job: Job?) : JobRef
}
