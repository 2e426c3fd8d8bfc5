package unnamed

/**
 * The stored session. email is the address signed in with; accessToken is valid until
 * accessExpiresAt; sessionId is the refresh token, usable until expiresAt; token is the server's
 * user id, known once the settings were fetched (null before).
 */
data class StoredAccount(
    @JvmField val email: String,
    @JvmField val accessToken: String,
    @JvmField val sessionId: String,
    @JvmField val accessExpiresAt: Long,
    @JvmField val expiresAt: Long,
    @JvmField val token: String?
) {
    /** The access token is past its lifetime. */
    fun isExpired(now: Long): Boolean = now >= accessExpiresAt

    override fun toString(): String = "StoredAccount(redacted)"
}
