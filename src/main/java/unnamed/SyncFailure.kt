package unnamed

/** Why a device-key sync failed. */
sealed class SyncFailure {
    object IntegrityFailure : SyncFailure()

    /** The key store gave keys that can't be uploaded. */
    object KeyFailure : SyncFailure()

    object CryptoFailure : SyncFailure()

    /** The stored device or recovery record could not be read or written. */
    object StorageFailure : SyncFailure()

    /** The keys could not be staged, recovered or marked within the allowed attempts. */
    object RetriesExhausted : SyncFailure()

    /** The key server refused the call. */
    data class ApiErrorFailure(val error: ErrorResult) : SyncFailure()
}
