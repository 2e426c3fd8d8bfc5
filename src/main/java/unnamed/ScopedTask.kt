package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 8: the sign-in is done; the view model's [SignInViewModel.onSignedIn] takes the app on
 * (session resume and the main screen).
 */
internal class ScopedTask(
    private val viewModel: SignInViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.onSignedIn() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
