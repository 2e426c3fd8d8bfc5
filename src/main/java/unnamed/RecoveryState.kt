package unnamed

/**
 * A started identity recovery: the account's e-mail and user id, when it was last attempted, and
 * whether it still waits for the user to sign in again.
 */
data class RecoveryState(
    @JvmField val email: String,
    @JvmField val user: String?,
    @JvmField val startedAt: Long,
    @JvmField val pending: Boolean,
)
