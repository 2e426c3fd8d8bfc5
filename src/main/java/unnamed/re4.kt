package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda: the base of a compiled suspend lambda. [s] is the state machine
 * (invokeSuspend), given the raw result it is resumed with; [p] makes a fresh instance bound to a
 * completion (create). Resuming runs the state machine and, once it gives a value, resumes the
 * completion (chains of these are unrolled in a loop, as in the library).
 */
abstract class re4(
    private val arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?>, java.io.Serializable {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    fun getArity(): Int = arity

    abstract fun s(result: Any?): Any?

    open fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion!!.context

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.exceptionOrNull()?.let { bj5.a(it) } ?: result.getOrNull()
        while (true) {
            val next = current.completion!!
            val outcome: Any? = try {
                val value = current.s(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (exception: Throwable) {
                bj5.a(exception)
            }
            if (next is re4) {
                current = next
                param = outcome
            } else {
                val failure = bj5.c(outcome)
                next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
