package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the selected language/voice code: [select] stores a code, [selected] gives the current
 * one, [refresh] brings what depends on the selection up to date; follow-up work runs in [scope].
 */
interface SelectionRepository {
    val scope: CoroutineScope

    suspend fun select(code: String)

    fun selected(): String?

    suspend fun refresh()
}
