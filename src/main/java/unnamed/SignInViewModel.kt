package unnamed

import androidx.lifecycle.ViewModel

/**
 * The e-mail sign-in: the screen starts at [AddressInputState]; a requested code moves it to
 * [CodeInputState]; an accepted code stores the session and ends in [SignedInState], after which
 * [onSignedIn] lets the app go on. Its actions are SwitchedTask opcodes 14 (submit the address),
 * 15 (submit the code), 16 (change the address) and 17 (continue once signed in).
 */
internal class SignInViewModel(
    @JvmField val authClient: AuthClient,
    @JvmField val tokenRefresher: TokenRefresher,
    @JvmField val onSignedIn: suspend () -> Unit,
) : ViewModel() {
    @JvmField
    val state: ObservableState<Any> = ObservableState(AddressInputState(""))
}
