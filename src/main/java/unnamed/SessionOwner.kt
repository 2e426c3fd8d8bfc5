package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the text input session that is active now, or null, and the [session] leased to one
 * holder at a time.
 */
class SessionOwner {
    @JvmField
    val activeSession: MutableStateFlow<TextInputSession?> = MutableStateFlow(null)

    @JvmField
    val session: LeaseSession = LeaseSession()
}
