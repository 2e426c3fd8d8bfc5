package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The frame of a top bar's onPostFling while it waits: [y] holds the raw result it is resumed
 * with, [Y] the label (the sign bit marks a resumed frame), [x] the saved value. Resuming runs
 * onPostFling again with this frame.
 */
class d61(
    private val owner: kw2,
    @JvmField val completion: Continuation<Any?>,
) : Continuation<Any?> {
    @JvmField
    var y: Any? = null

    @JvmField
    var Y: Int = 0

    @JvmField
    var x: Long = 0L

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        y = result.exceptionOrNull()?.let { bj5.a(it) } ?: result.getOrNull()
        Y = Y or Int.MIN_VALUE
        val outcome = try {
            owner.O(0L, 0L, this)
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        if (outcome !== kh0.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}
