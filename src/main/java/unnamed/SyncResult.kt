package unnamed

/** How a device-key sync (PreKeySync) ended. */
sealed class SyncResult {
    /** No account is signed in. */
    object SignedOut : SyncResult()

    /** The signed-in account changed while the sync ran; nothing was stored for the old one. */
    object AccountChanged : SyncResult()

    /** The native crypto library can't be used on this device. */
    object Unavailable : SyncResult()

    /** The stored crypto state can't be used, for the given reason. */
    data class Blocked(val state: StoreErrorReason) : SyncResult()

    /** The sync failed; retry tells whether a later run may succeed. */
    data class Failed(val reason: SyncFailure, val retry: Boolean) : SyncResult()

    /** The device is registered and its keys are on the server. */
    data class Synced(val deviceId: String) : SyncResult()
}
