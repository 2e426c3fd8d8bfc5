package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The frame of MiscHelper's onPostFling while the fling runs: [y] holds the raw result it is
 * resumed with, [Y] the label (the sign bit marks a resumed frame), [x] the saved velocity.
 * Resuming runs onPostFling again with this frame.
 */
class jy3(
    private val helper: kw2,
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
            helper.O(0L, 0L, this)
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        if (outcome !== kh0.COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }
}
