package unnamed

/** The token provider of the signed-in session, backed by the TokenRefresher. */
internal class SessionTokenProvider(private val refresher: TokenRefresher) : TokenProvider {
    override suspend fun getToken(): ResolveResult = refresher.resolveResult()

    override suspend fun refreshToken(token: String): ResolveResult = refresher.refreshFromRemote(token)
}
