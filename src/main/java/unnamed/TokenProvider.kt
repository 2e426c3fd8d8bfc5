package unnamed

/** Hands out the access token for API calls, refreshing it once the server refused it. */
interface TokenProvider {
    /** The current access token: Found, Missing (try later) or Empty (signed out). */
    suspend fun getToken(): ResolveResult

    /** A fresh token after the server refused [token]; another caller's newer token is reused. */
    suspend fun refreshToken(token: String): ResolveResult
}
