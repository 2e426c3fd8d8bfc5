package unnamed

/**
 * The server side of the app-language sync, as CodeSyncManager uses it: [send] pushes the
 * language code and [fetch] reads the server's settings (a UserSettings first). Both give a
 * (result, error) pair, the error null when the server answered as asked.
 */
interface RemoteSource {
    suspend fun send(code: Any?): Pair<*, ScreenKind?>?

    suspend fun fetch(): Pair<*, ScreenKind?>?
}
