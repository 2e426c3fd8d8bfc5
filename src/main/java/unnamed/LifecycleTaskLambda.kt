package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work repeated while a screen is resumed (kind 2): its owner runs it for the screen key.
 */
class LifecycleTaskLambda(
    private val owner: LaunchOwner?,
    private val screenKey: String,
    private val items: List<*>?,
    private val state: LaunchState?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner?.run(screenKey, items, state)
    }
}
