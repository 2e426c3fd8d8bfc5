package unnamed

/**
 * A preference store: [updateData] applies a transform to the stored snapshot and gives the new
 * one; [source] reads it.
 */
interface PreferenceStoreHandle {
    val source: Any?

    suspend fun updateData(transform: suspend (PreferenceSnapshot) -> PreferenceSnapshot): PreferenceSnapshot
}
