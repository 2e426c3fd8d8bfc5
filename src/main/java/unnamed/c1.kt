package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Creates the value of an input method session ([kind] 1): the request it serves ([first]), which
 * the session holder keeps while the session runs.
 */
class c1(@Suppress("UNUSED_PARAMETER") kind: Int, private val first: Any?, @Suppress("UNUSED_PARAMETER") second: Any?) :
    (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = first
}
