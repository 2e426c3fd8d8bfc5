package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs an effect in a scope ([e]).
 */
interface ym3 {
    suspend fun e(scope: CoroutineScope, target: kg): Any?
}
