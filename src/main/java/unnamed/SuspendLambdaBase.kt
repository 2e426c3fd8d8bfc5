package unnamed

import kotlin.coroutines.Continuation

/**
 * The base of a compiled suspend lambda (Kotlin's SuspendLambda) under its own names:
 * [invokeSuspend] is the state machine, [create] makes a fresh instance bound to a completion.
 */
abstract class SuspendLambdaBase(arity: Int, completion: ContinuationRef?) : re4(arity, completion), ContinuationRef {
    abstract fun invokeSuspend(result: Any?): Any?

    abstract fun create(completion: ContinuationRef?, value: Any?): ContinuationRef

    final override fun s(result: Any?): Any? = invokeSuspend(result)

    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        create(completion as ContinuationRef?, value)
}
