package unnamed

/**
 * The server side of the app-language sync, as CodeSyncManager pushes to it: [send] pushes the
 * language code and gives the (result, error) pair, the error null when the server took it.
 */
interface RemoteSource {
    suspend fun send(code: Any?): Pair<*, ScreenKind?>?
}
