package unnamed

/** What PreKeySync is doing, published on its events flow. */
sealed class SyncEvent {
    object SyncIdle : SyncEvent()

    object SyncUploading : SyncEvent()

    object SyncUnavailable : SyncEvent()

    data class SyncBlocked(val state: StoreErrorReason) : SyncEvent()

    /** The stored device belongs to another account than the signed-in one. */
    object SyncMismatch : SyncEvent()

    object SyncSignedOut : SyncEvent()

    data class SyncFailed(val reason: SyncFailure, val retry: Boolean) : SyncEvent()

    data class SyncComplete(val deviceId: String) : SyncEvent()
}
