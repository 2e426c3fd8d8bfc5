package unnamed

/**
 * The identity recovery step of PreKeySync.ensureSession, as PreKeySync names it: the first
 * commit's ActionRunnable kind 2 does the work. It records the recovery as pending for the account
 * (email, user), has the old identity dropped (AccountActions code 4), forgets the registered device,
 * lets the key store create a new account and marks the recovery done. It stops with
 * RecoveryStateException (an AccountMismatchException) when the signed-in account is no longer the
 * one it was started for, and with RecoveryStoreException (a StorageException) when a write fails.
 */
class SessionTask(
    private val sync: PreKeySync,
    private val email: String,
    private val user: String?,
    private val record: RecoveryState?,
    private val resetSession: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ActionRunnable(sync, email, user, record, resetSession, kind).invoke()
    }
}
