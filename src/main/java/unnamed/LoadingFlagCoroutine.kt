/*
 * Compose state helpers: loadingFlag brackets an action run on Dispatchers.IO with loading and
 * error flags, and runUnlessConfirmed clears busy after its check and handler.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

suspend fun <T> loadingFlag(loading: MutableState<Boolean>, errorMessage: MutableState<Boolean>, clearOnSuccess: Boolean, result: MutableState<T?>, action: suspend () -> Unit) {
    loading.value = true
    errorMessage.value = false
    try {
        withContext(Dispatchers.IO) { action(); }
        if (clearOnSuccess) result.value = null
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Exception) {
        errorMessage.value = true
    } finally {
        loading.value = false
    }
}

suspend fun runUnlessConfirmed(confirm: suspend (Boolean) -> Boolean, flag: Boolean, handler: TextHandler, text: String, busy: MutableState<Boolean>) {
    try {
        // The handler only runs when the check does not succeed.
        if (!confirm(flag)) {
            handler.handle(text)
        }
    } finally {
        // Runs even when confirm or the handler throws, and the exception still propagates.
        busy.value = false
    }
}
