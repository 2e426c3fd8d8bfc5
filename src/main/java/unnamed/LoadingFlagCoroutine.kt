package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> loadingFlag(loading: vt2<Boolean>, errorMessage: vt2<Boolean>, clearOnSuccess: Boolean, result: vt2<T?>, action: suspend () -> Unit) {
    loading.value = true
    errorMessage.value = false
    try {
        withContext(Dispatchers.IO) { action(); }
        // Cleared only when the action completed without throwing.
        if (clearOnSuccess) result.value = null
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Exception) {
        errorMessage.value = true
    } finally {
        loading.value = false
    }
}

suspend fun runUnlessConfirmed(confirm: suspend (Boolean) -> Boolean, flag: Boolean, handler: TextHandler, text: String, busy: vt2<Boolean>) {
    try {
        // The handler only runs when the check does not succeed.
        if (!confirm(flag)) {
            handler.handle(text)
        }
    } finally {
        busy.value = false
    }
}
