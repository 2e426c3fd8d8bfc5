package unnamed

import kotlin.coroutines.Continuation

/**
 * A preference update: runs the edit and gives the stored snapshot back unchanged (the edit works
 * on the store itself).
 */
class UpdateTransform(
    private val edit: EditTransform,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (PreferenceSnapshot) -> PreferenceSnapshot {
    override suspend fun invoke(snapshot: PreferenceSnapshot): PreferenceSnapshot {
        edit()
        return snapshot
    }
}
