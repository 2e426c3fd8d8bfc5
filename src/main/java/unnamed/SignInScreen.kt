/*
 * Draws the sign-in screen from the view model's state: the app name as a heading, then a form
 * chosen by the state's type. Field edits write a new state straight into the view model's state
 * holder, while buttons and keyboard actions run view model opcodes through action. errorText
 * turns the error a state holds into a message, and the form decides how a server refusal reads.
 * Once the state is SignedInState, the screen shows a spinner and sends opcode 17 one time.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.telnoro.R

/**
 * The e-mail code sign-in: the address form, then the code form for the address the code went
 * to. The actions are the sign-in view model's (SwitchedTask opcodes 14 submit the address, 15
 * submit the code, 16 change the address, 17 go on once signed in).
 */
object SignInScreen {
    @JvmStatic
    @Composable
    internal fun Content(viewModel: SignInViewModel) {
        // Collecting the state makes every state change recompose the form below.
        val state by viewModel.state.collectAsState()
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
            when (val current = state) {
                is AddressInputState -> AddressForm(viewModel, current)
                is CodeInputState -> CodeForm(viewModel, current)
                SignedInState -> {
                    CircularProgressIndicator()
                    // The effect is keyed on the view model, so it starts once when this branch
                    // enters composition and recompositions do not restart it. Opcode 17 is
                    // therefore not sent again while the state stays SignedInState.
                    LaunchedEffect(viewModel) { action(viewModel, 17) }
                }
            }
        }
    }

    @Composable
    private fun AddressForm(viewModel: SignInViewModel, state: AddressInputState) {
        // Each keystroke replaces the state with a fresh AddressInputState, so busy becomes false
        // and any earlier error disappears as soon as the user edits.
        OutlinedTextField(
            value = state.address,
            onValueChange = { text ->
                viewModel.state.updateState(null, AddressInputState(text, false, null))
            },
            label = { Text(stringResource(R.string.login_email)) },
            singleLine = true,
            enabled = !state.busy,
            isError = state.error != null,
            supportingText = errorText(state.error, codeForm = false)?.let { message -> { Text(message) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { action(viewModel, 14) }),
            modifier = Modifier.fillMaxWidth().testTag("signin_email"),
        )
        // The button stays disabled while a request is running and for a blank address, e.g. "" or
        // "   ".
        Button(
            onClick = { action(viewModel, 14) },
            enabled = !state.busy && state.address.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("signin_request_code"),
        ) {
            // While busy, a spinner takes the place of the button label.
            if (state.busy) CircularProgressIndicator() else Text(stringResource(R.string.login_request_code))
        }
    }

    @Composable
    private fun CodeForm(viewModel: SignInViewModel, state: CodeInputState) {
        Text(stringResource(R.string.login_code_sent, state.address), style = MaterialTheme.typography.bodyMedium)
        // Editing the code copies the current state, which keeps the address and the busy flag and
        // clears the error.
        OutlinedTextField(
            value = state.code,
            onValueChange = { text ->
                viewModel.state.updateState(null, state.copy(code = text, error = null))
            },
            label = { Text(stringResource(R.string.login_code)) },
            singleLine = true,
            enabled = !state.busy,
            isError = state.error != null,
            supportingText = errorText(state.error, codeForm = true)?.let { message -> { Text(message) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { action(viewModel, 15) }),
            modifier = Modifier.fillMaxWidth().testTag("signin_code"),
        )
        Button(
            onClick = { action(viewModel, 15) },
            enabled = !state.busy && state.code.isNotBlank(),
            modifier = Modifier.fillMaxWidth().testTag("signin_verify"),
        ) {
            if (state.busy) CircularProgressIndicator() else Text(stringResource(R.string.login_verify))
        }
        // Opcode 16 changes the address; like the other controls, it is disabled while busy.
        TextButton(
            onClick = { action(viewModel, 16) },
            enabled = !state.busy,
            modifier = Modifier.testTag("signin_change_email"),
        ) {
            Text(stringResource(R.string.login_change_email))
        }
    }

    /**
     * The message for a form error: the form's own check or the server's answer (a refusal is
     * about the address on the address form, about the code on the code form).
     */
    @Composable
    private fun errorText(error: Any?, codeForm: Boolean): String? =
        when (error) {
            null -> null
            AddressError.INVALID -> stringResource(R.string.login_error_email)
            // The form's own code check and the server's invalid-code answer share one message.
            CodeError.INVALID, ScreenKind.InvalidCode -> stringResource(R.string.login_error_code)
            is ResultReady -> stringResource(R.string.login_error_wait, error.index)
            // A rate-limit kind, or ResultMissing.INSTANCE, gets the general rate-limit message,
            // while a ResultReady error above passes its index into the wait message.
            ScreenKind.RateLimited, ResultMissing.INSTANCE -> stringResource(R.string.login_error_rate_limited)
            // A refusal names the field the user is on: the code on the code form and the address
            // on the address form. Any other error value reads as a network failure.
            ScreenKind.Rejected ->
                stringResource(if (codeForm) R.string.login_error_code else R.string.login_error_email)
            else -> stringResource(R.string.login_error_network)
        }

    /** Runs one of the view model's actions (a SwitchedTask opcode bound to it). */
    private fun action(viewModel: SignInViewModel, opcode: Int) {
        // Hands the view model and the opcode to ScreenContent.runAction.
        ScreenContent.runAction(viewModel, opcode)
    }
}
