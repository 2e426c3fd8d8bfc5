/*
 * Shows a material3 AlertDialog, passing the dismiss callback, confirm button and optional dismiss
 * button, title and text straight through.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

/** material3 AlertDialog. */
object a46 {
    /**
     * Optional slots left out stay null, so the dialog omits those parts.
     */
    @Composable
    fun a(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Unit,
        dismissButton: (@Composable () -> Unit)? = null,
        title: (@Composable () -> Unit)? = null,
        text: (@Composable () -> Unit)? = null,
    ) {
        AlertDialog(onDismissRequest = onDismissRequest, confirmButton = confirmButton, dismissButton = dismissButton, title = title, text = text)
    }
}
