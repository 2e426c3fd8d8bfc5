package unnamed

/**
 * The identity recovery step of PreKeySync.ensureSession. It records the recovery as pending for
 * the account (email, user), has the old identity dropped (resetSession), forgets the registered
 * device and lets the key store create a new account; the recovery is then marked done. It stops
 * with AccountMismatchException when the signed-in account is no longer the one it was started
 * for, and wraps a failed record write in StorageException.
 */
class SessionTask(
    private val sync: PreKeySync,
    private val email: String,
    private val user: String?,
    private val record: RecoveryState?,
    private val resetSession: () -> Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sync.cleanupHandler() as String? != email || sync.userIdProvider() as String? != user) {
            throw AccountMismatchException()
        }
        val active = record?.takeIf { it.pending } ?: RecoveryState(email, user, sync.clock(), true)
        writeRecovery(active)
        resetSession()
        sync.storeDevice(null)
        sync.getKeyStore().setEnabled(true)
        writeRecovery(active.copy(pending = false))
    }

    private fun writeRecovery(state: RecoveryState) {
        try {
            sync.store.writeRecovery(state)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw StorageException(e)
        }
    }
}
