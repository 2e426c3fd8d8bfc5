/*
 * Draws one screen of the account-deletion flow from a FlowState. The step picks the text and
 * buttons, busy disables the step's buttons and the code field and shows a spinner, and error
 * picks the message under the code field. Every user action goes out through a callback, and the
 * composable keeps no state of its own apart from the scroll position. The caller advances the
 * step and sets the flags, and the next recomposition redraws the screen to match.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnoro.R

/**
 * The body of the account-deletion section for the flow's current step: the explanation with the
 * code request, the e-mail code entry, the final confirmation, the local cleanup and the end.
 * [showActions] adds the cancel action, which dismisses the section.
 */
@Composable
fun SectionContent(
    innerPadding: PaddingValues,
    section: FlowState,
    onRequestCode: () -> Unit,
    onCodeChange: (String) -> Unit,
    onSubmitCode: () -> Unit,
    onDelete: () -> Unit,
    onFinishCleanup: () -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    showActions: Boolean,
) {
    // The outer padding applies innerPadding before the scroll, so the content starts clear of the
    // bars. The inner 24/16 dp padding sits inside the scroll and moves with the content.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each branch draws one step. Explanation and Code both wire a button to onRequestCode, so
        // a code can be asked for first and asked for again later.
        when (section.step) {
            FlowStep.Explanation -> {
                Text("A fiók törlése végleges: a fiókod, az eszközeid kulcsai és az üzeneteid törlődnek. A megerősítéshez kódot küldünk az e-mail-címedre.")
                // Disabled while busy, so a request cannot be started again while one is already
                // running.
                Button(onClick = onRequestCode, enabled = !section.busy) { Text("Kód kérése") }
            }
            FlowStep.Code -> {
                Text("Írd be az e-mailben kapott kódot.")
                // isError turns the field to its error look for any non-null error. Only
                // MissingCode and InvalidCode also get a message below, so any other error value
                // marks the field without text.
                OutlinedTextField(
                    value = section.code,
                    onValueChange = onCodeChange,
                    enabled = !section.busy,
                    singleLine = true,
                    isError = section.error != null,
                    label = { Text("Kód") },
                    modifier = Modifier.fillMaxWidth().testTag("delete_code"),
                )
                if (section.error == FlowError.MissingCode) {
                    Text("Add meg a kapott kódot.", color = MaterialTheme.colorScheme.error)
                }
                if (section.error == FlowError.InvalidCode) {
                    // An invalid code shows the same string resource as the login screen's code
                    // error.
                    Text(stringResource(R.string.login_error_code), color = MaterialTheme.colorScheme.error)
                }
                // Submitting goes through onSubmitCode, which gets no argument. The typed code
                // reaches the caller only through the onCodeChange updates.
                Button(onClick = onSubmitCode, enabled = !section.busy) { Text("Tovább") }
                TextButton(onClick = onRequestCode, enabled = !section.busy) { Text("Új kód kérése") }
            }
            FlowStep.Confirm -> {
                Text("Biztosan törlöd a fiókodat? Ez nem vonható vissza.")
                Button(onClick = onDelete, enabled = !section.busy) { Text("Fiók végleges törlése") }
            }
            FlowStep.Cleanup -> {
                Text("A fiók törölve. A helyi adatok törlése következik.")
                Button(onClick = onDelete, enabled = !section.busy) { Text("Helyi adatok törlése") }
                // onFinishCleanup is the only action here that moves past Cleanup without calling
                // onDelete.
                TextButton(onClick = onFinishCleanup, enabled = !section.busy) { Text("Tovább") }
            }
            FlowStep.Done -> {
                Text("A fiókod törölve.")
                // This button has no enabled flag, so it works even while busy. It calls onClose,
                // not onDismiss.
                Button(onClick = onClose) { Text(stringResource(R.string.notice_dismiss)) }
            }
        }
        // The spinner is drawn under whatever the current step shows, Done included, whenever busy
        // is set.
        if (section.busy) {
            CircularProgressIndicator()
        }
        // The cancel action ignores busy, so the section can be dismissed in the middle of a
        // request.
        if (showActions) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.account_delete_cancel)) }
        }
    }
}
