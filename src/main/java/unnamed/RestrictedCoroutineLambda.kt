package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kotlin's RestrictedSuspendLambda: a compiled suspend lambda whose receiver (such as a [Sink])
 * restricts what it may suspend on; it runs in the empty context.
 */
abstract class RestrictedCoroutineLambda(arity: Int, completion: Continuation<*>?) : re4(arity, completion) {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = create(completion, value)

    override fun s(result: Any?): Any? = invokeSuspend(result)

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
