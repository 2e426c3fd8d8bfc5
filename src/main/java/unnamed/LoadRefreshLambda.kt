/*
 * A coroutine body fetches a keyset and records in the shared state whether the user should be
 * prompted. Both index branches run the same steps.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoadRefreshLambda(
    private val other: CodeSyncManager,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val state = other.state
                try {
                    // The copy at 131 is built from this value, read before the fetch suspends.
                    val current = state.value
                    val keyset = other.keysetSource.fetch()
                    // A missing keyset gives false; any keyset gives true.
                    state.value = current.copy(shouldPrompt = keyset != null)
                } catch (e: Exception) {
                    // Cancellation is rethrown so it reaches the scope. Any other failure sets
                    // shouldPrompt to true on a fresh read of the state.
                    if (e is CancellationException) throw e
                    state.value = state.value.copy(shouldPrompt = true)
                }
            }
            else -> {
                val state = other.state
                try {
                    val current = state.value
                    val keyset = other.keysetSource.fetch()
                    state.value = current.copy(shouldPrompt = keyset != null)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    state.value = state.value.copy(shouldPrompt = true)
                }
            }
        }
    }
}
