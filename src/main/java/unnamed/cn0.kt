package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The frame of SuspendActionAdapter's DataStore branch while it waits for downstream: [x] holds
 * the raw result it is resumed with, [y] the label (the sign bit marks a resumed frame). Resuming
 * runs the adapter's emit again with this frame.
 */
class cn0(
    private val adapter: db1,
    @JvmField val completion: Continuation<Any?>,
) : Continuation<Any?> {
    @JvmField
    var x: Any? = null

    @JvmField
    var y: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        x = result.exceptionOrNull()?.let { bj5.a(it) } ?: result.getOrNull()
        y = y or Int.MIN_VALUE
        val outcome = try {
            adapter.m(null, this)
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        if (outcome !== kh0.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}
