package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The name shown for the identity in view (a peer's display name, else its id); [confirmed]
 * tells whether it was set from a known name.
 */
class IdentityStore {
    private val state = MutableStateFlow<String?>(null)
    val identity: StateFlow<String?> = state.asStateFlow()

    @Volatile
    var confirmed: Boolean = false
        private set

    fun setIdentity(name: String, confirmed: Boolean) {
        this.confirmed = confirmed
        state.value = name
    }
}
