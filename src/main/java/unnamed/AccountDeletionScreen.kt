package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The account-deletion page (the router's page "delete_account"): StepFlowViewModel's steps drawn
 * by renderSection. The explanation asks for a code, the server mails it, the typed code is
 * checked and confirmed, the server deletes the account and the local data is wiped
 * (wipeDeletedAccount), which ends the session. [onClose] leaves the page (cancel, or the end of
 * the flow); [onDeleted] is called once the local data is gone, so the root shows the sign-in screen.
 */
object AccountDeletionScreen {
    @JvmStatic
    @Composable
    fun Content(graph: AppGraph, onClose: () -> Unit, onDeleted: () -> Unit) {
        val activity = LocalContext.current as ComponentActivity
        val viewModel = remember(activity) {
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    StepFlowViewModel(graph.authClient, graph.tokenRefresher) { wipeDeletedAccount(graph) } as T
            }
            ViewModelProvider(activity.viewModelStore, factory)[StepFlowViewModel::class.java]
        }
        // A flow finished earlier (by another account) starts again at the explanation.
        LaunchedEffect(viewModel) {
            if (viewModel.state.value.step == FlowStep.Done) viewModel.state.value = FlowState()
        }
        val section = viewModel.stateSource.collectAsState().value
        // Once the server deleted the account and the wipe ran, the session is gone.
        LaunchedEffect(section.step, section.busy) {
            if (section.step == FlowStep.Cleanup && !section.busy && !graph.hasSession()) onDeleted()
        }
        val requestCode = remember(viewModel) { action(viewModel, "requestCode", 18) }
        val submitCode = remember(viewModel) { action(viewModel, "submitCode", 19) }
        val delete = remember(viewModel) { action(viewModel, "delete", 10) }
        val backToCode = remember(viewModel) { action(viewModel, "backToCode", 11) }
        val finishCleanup = remember(viewModel) { action(viewModel, "finishCleanup", 12) }
        renderSection(
            section,
            { requestCode.invoke() },
            { code -> viewModel.state.value = viewModel.state.value.copy(code = code, error = null) },
            { submitCode.invoke() },
            { delete.invoke() },
            { finishCleanup.invoke() },
            {
                // Back from the confirmation returns to the code; elsewhere it leaves the page.
                if (section.step == FlowStep.Confirm) backToCode.invoke() else onClose()
            },
            {
                viewModel.state.value = FlowState()
                onClose()
            },
        )
    }

    private fun action(viewModel: StepFlowViewModel, name: String, opcode: Int): SwitchedTask =
        SwitchedTask(0, viewModel, StepFlowViewModel::class.java, name, "$name()V", 0, opcode)
}
