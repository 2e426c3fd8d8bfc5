package unnamed

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda under the names the copied lambdas use: [invokeSuspend] is the state
 * machine and [create] makes a fresh instance bound to a completion. It is [re4] (the same class
 * under its short names s and p), so resuming and completing work as there.
 */
abstract class CoroutineLambda(arity: Int, completion: Continuation<*>?) : re4(arity, completion) {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun s(result: Any?): Any? = invokeSuspend(result)

    final override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        create(completion, value)
}
