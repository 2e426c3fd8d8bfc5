package unnamed

import kotlin.coroutines.Continuation

/** The continuation type of the compiled suspend lambdas: a plain Continuation<Any?>. */
typealias CoroutineContinuation = Continuation<Any?>
