package unnamed

/**
 * The server side of the app-language sync for the graph's CodeSyncManager: [send] stores the
 * language code in the user's settings (the PATCH of v1/me, with the session's access token), and
 * [fetch] reads the settings (v1/me) whose language the manager compares with its own.
 */
class LanguageSync(@JvmField val graph: AppGraph) : RemoteSource {

    /** (null, null) when the server took the code, (null, error) otherwise. */
    override suspend fun send(code: Any?): Pair<*, ScreenKind?>? {
        val refresher = graph.tokenRefresher
        val token = refresher.getAccessToken() ?: return Pair(null, ScreenKind.InvalidRefresh)
        val error = ContinuationLambda(null, refresher, code as String, 1).invoke(token) as ScreenKind?
        return Pair(null, error)
    }

    /** (settings, null) from v1/me, or (null, error). */
    override suspend fun fetch(): Pair<*, ScreenKind?>? =
        when (val result = graph.tokenRefresher.fetchSession(true)) {
            is UserSettings -> Pair(result, null)
            is SettingsValue.Error -> Pair(null, result.kind)
            else -> Pair(null, ScreenKind.Malformed)
        }
}
