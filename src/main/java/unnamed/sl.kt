package unnamed

/**
 * Carries a changed message-sound setting to the server before it is stored: [g] gives null when
 * it was accepted, else the failure.
 */
interface sl {
    suspend fun g(enabled: Boolean): Any?
}
