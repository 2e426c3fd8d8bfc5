package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The sign-in requests, launched on the view model's scope. Kind 0 asks the server to e-mail a
 * code to [input] (the normalized address); kind 1 checks the code of [input] (a CodeInputState)
 * and stores the session it gives.
 */
internal class SignInTask(
    private val viewModel: SignInViewModel,
    private val input: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        val state = viewModel.state
        when (kind) {
            0 -> {
                val address = input as String
                val client = viewModel.authClient
                val outcome = withContext(client.ioDispatcher) {
                    client.sendRequest("POST", "/v1/auth/code", buildJsonObject { put("email", address) }, null)
                }
                // A rate limit is shown with its reason and wait (StateResolver over the reply's RangeInfo).
                state.value = when {
                    outcome !is HttpFailure -> CodeInputState(address)
                    outcome.kind == ScreenKind.RateLimited ->
                        AddressInputState(address, false, StateResolver.resolve(outcome.kind, outcome.retryAfterDelay))
                    else -> AddressInputState(address, false, outcome.kind)
                }
            }
            else -> {
                val codeState = input as CodeInputState
                when (val result = viewModel.tokenRefresher.exchangeCredentials(codeState.address, codeState.code.trim())) {
                    is TokenResult.Success -> state.value = SignedInState
                    is TokenResult.Failure -> state.value = codeState.copy(
                        busy = false,
                        error = when (result.kind) {
                            ScreenKind.InvalidCode -> CodeError.INVALID
                            ScreenKind.RateLimited -> StateResolver.resolve(result.kind, result.retry)
                            else -> result.kind
                        },
                    )
                }
            }
        }
    }
}
