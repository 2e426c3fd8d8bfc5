package unnamed

/** Turns the tokens of a sign-in or refresh reply into the session to store. */
object TokenMapper {
    /** The server keeps a refresh token for 30 days; the reply does not repeat that lifetime. */
    const val REFRESH_LIFETIME_MS: Long = 30L * 24 * 60 * 60 * 1000

    @JvmStatic
    fun map(tokens: TokenBundle, login: String, now: Long): StoredAccount =
        StoredAccount(
            email = login,
            accessToken = tokens.access,
            sessionId = tokens.refresh,
            accessExpiresAt = now + tokens.expiresIn * 1000L,
            expiresAt = now + REFRESH_LIFETIME_MS,
            token = null
        )
}
