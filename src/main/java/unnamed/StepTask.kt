package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * The account-deletion requests, launched on the view model's scope with the state the action
 * saw. The (viewModel, state) form asks the server to e-mail a deletion code; the (state,
 * viewModel, kind) form deletes the account with the code (at Confirm) and then wipes the local
 * data (at Cleanup, also when the wipe is retried).
 */
internal class StepTask private constructor(
    private val viewModel: StepFlowViewModel,
    private val seen: FlowState,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    constructor(viewModel: StepFlowViewModel, seen: FlowState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, seen, 0)

    constructor(seen: FlowState, viewModel: StepFlowViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(viewModel, seen, kind)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { if (kind == 0) requestCode() else delete() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** A sent code moves the flow to Code with an empty field; a failure leaves the step. */
    private suspend fun requestCode() {
        val client = viewModel.authClient
        val token = viewModel.tokenRefresher.getAccessToken()
        val failure = if (token == null) {
            ScreenKind.InvalidRefresh
        } else {
            withContext(client.ioDispatcher) {
                client.postCodeRequest("/v1/account/delete/code", JsonObject(emptyMap()), token)
            }
        }
        val state = viewModel.state
        state.value = if (failure == null) {
            state.value.copy(step = FlowStep.Code, code = "", busy = false, error = null)
        } else {
            state.value.copy(busy = false)
        }
    }

    /**
     * At Confirm the code goes to the server; null means the account is gone and the local
     * cleanup follows. A refused code goes back to Code with its error; any other failure stays at Confirm.
     */
    private suspend fun delete() {
        val state = viewModel.state
        if (seen.step == FlowStep.Confirm) {
            val outcome = viewModel.tokenRefresher.refreshToken(seen.code.trim())
            if (outcome != null) {
                state.value = if (outcome == ScreenKind.InvalidCode) {
                    state.value.copy(step = FlowStep.Code, busy = false, error = FlowError.InvalidCode)
                } else {
                    state.value.copy(busy = false)
                }
                return
            }
            state.value = state.value.copy(step = FlowStep.Cleanup, busy = true, error = null)
        }
        try {
            viewModel.wipeLocalData()
        } finally {
            state.value = state.value.copy(step = FlowStep.Cleanup, busy = false)
        }
    }
}
