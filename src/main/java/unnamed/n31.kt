/*
 * Gives callers one shared coroutine context that carries no elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kotlin's EmptyCoroutineContext ([c]).
 */
object n31 {
    @JvmField
    val c: CoroutineContext = EmptyCoroutineContext
}
