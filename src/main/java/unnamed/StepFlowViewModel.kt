package unnamed

import androidx.lifecycle.ViewModel

/**
 * The account deletion: Explanation, then an e-mailed code (Code), the final confirmation
 * (Confirm), the local cleanup once the server deleted the account (Cleanup) and the end (Done).
 * [wipeLocalData] removes the deleted account's local data. Its actions are SwitchedTask opcodes 18
 * (request the code), 19 (check the code's form), 10 (delete, or retry the cleanup), 11 (back to the
 * code) and 12 (finish the cleanup).
 */
internal class StepFlowViewModel(
    @JvmField val authClient: AuthClient,
    @JvmField val tokenRefresher: TokenRefresher,
    @JvmField val wipeLocalData: suspend () -> Unit,
) : ViewModel() {
    @JvmField
    val state: ObservableState<FlowState> = ObservableState(FlowState())

    @JvmField
    val stateSource: ReadOnlyState<FlowState> = ReadOnlyState(state)
}
