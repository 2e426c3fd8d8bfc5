package unnamed

/**
 * Ends a text input session.
 */
object SessionCleanup {
    @JvmStatic
    fun release(session: SessionState?) {
        session?.release()
    }
}
