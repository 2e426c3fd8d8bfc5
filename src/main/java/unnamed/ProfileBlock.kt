/*
 * Content loads the own identity once per resolver and keeps it in the remembered state own. A
 * draft name is edited in a text field and sent through registerName, and the result goes back
 * into both own and the caller's nameState. A failed load or save raises one error flag, which the
 * next edit clears. Once a public id is known, the block shows it with its share link, a share
 * chooser and a toggle. The toggle keeps its state in the caller's qrShown and shows a QR bitmap
 * built by qrImage.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnoro.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The profile block of the You tab (LoginContent): the own display name with its editing
 * (IdentityResolver.registerName, POST v1/me/display-name), the own public id, the share link
 * that a new chat accepts, and that link as a QR code.
 */
object ProfileBlock {
    /** The link that opens a new chat with the owner of [publicId] (IdentityResolver.resolveInput reads it). */
    @JvmStatic
    fun shareLink(publicId: String): String = "https://sampleapp.example/u/$publicId"

    @JvmStatic
    @Composable
    fun Content(resolver: IdentityResolver, nameState: MutableState<Any?>, qrShown: MutableState<Any?>) {
        // This scope belongs to the composition, so a save still running is cancelled when Content
        // leaves it.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        var own by remember { mutableStateOf<IdentityChange?>(null) }
        // Seeded from nameState so a name already known shows at once; a null there starts the
        // field empty.
        var draft by remember { mutableStateOf(nameState.value as String? ?: "") }
        var failed by remember { mutableStateOf(false) }
        var saving by remember { mutableStateOf(false) }
        // Keyed on resolver: the load runs once per resolver and is cancelled and restarted when a
        // different resolver is passed.
        LaunchedEffect(resolver) {
            try {
                val loaded = resolver.resolveOwnIdentity()
                own = loaded
                // Fills the field only while it is empty, so text typed before the load finishes
                // (say "Ann") is kept.
                if (draft.isEmpty()) draft = loaded.displayName ?: ""
                nameState.value = loaded.displayName
            } catch (e: CancellationException) {
                // Cancellation is rethrown so leaving the composition ends the load instead of
                // showing a network error.
                throw e
            } catch (e: Exception) {
                // After a failed load, own stays null, so saving stays disabled and the public id
                // part is not shown.
                failed = true
            }
        }

        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Shows the saved name, not the draft, and nothing while no name is saved.
            own?.displayName?.let { saved ->
                Text(saved, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.testTag("profile_display_name"))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Input longer than 60 characters is dropped and the draft keeps its old value,
                // yet any edit clears the error flag.
                OutlinedTextField(
                    value = draft,
                    onValueChange = { if (it.length <= 60) draft = it; failed = false },
                    label = { Text(stringResource(R.string.profile_name)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("profile_name"),
                )
                // saving is set before the launch so the button disables at once and a second tap
                // cannot send twice. The draft is sent untrimmed, but the enabled check trims it:
                // with "Ann" saved, a draft of "Ann " leaves the button disabled.
                Button(
                    onClick = {
                        saving = true
                        scope.launch {
                            try {
                                val saved = resolver.registerName(draft)
                                own = saved
                                nameState.value = saved.displayName
                                // Taking the server's stored name makes draft equal the saved
                                // name, which disables the button again.
                                draft = saved.displayName ?: ""
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                failed = true
                            } finally {
                                // Runs on success, failure and cancellation alike, so the button
                                // always re-enables.
                                saving = false
                            }
                        }
                    },
                    // Offered once the profile is loaded, for a name that differs from the saved one.
                    enabled = own != null && !saving && draft.trim() != (own?.displayName ?: ""),
                    modifier = Modifier.testTag("profile_name_save"),
                ) { Text(stringResource(R.string.settings_save)) }
            }
            // One message covers both a failed load and a failed save.
            if (failed) {
                Text(
                    stringResource(R.string.login_error_network),
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.testTag("profile_error"),
                )
            }
            val publicId = own?.publicId
            if (publicId != null) {
                // Built once per composition and used by the text, the share intent and the QR
                // image.
                val link = shareLink(publicId)
                Text(stringResource(R.string.profile_public_id), style = MaterialTheme.typography.labelMedium)
                Text(publicId, style = MaterialTheme.typography.titleLarge, modifier = Modifier.testTag("profile_public_id"))
                Text(link, style = MaterialTheme.typography.bodySmall, modifier = Modifier.testTag("profile_share_link"))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Sends the link as plain text through the system chooser.
                    // FLAG_ACTIVITY_NEW_TASK lets it start even when the context is not an
                    // activity.
                    OutlinedButton(
                        onClick = {
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        },
                        modifier = Modifier.testTag("profile_share"),
                    ) { Text(stringResource(R.string.settings_uuid_share)) }
                    // Only a stored true turns into false; null or false both become true, so the
                    // first tap shows the code.
                    OutlinedButton(
                        onClick = { qrShown.value = qrShown.value != true },
                        modifier = Modifier.testTag("profile_qr_toggle"),
                    ) { Text(stringResource(R.string.profile_qr)) }
                }
                if (qrShown.value == true) {
                    // remember(link) encodes again only when the link changes, not on every
                    // recomposition; the 512-pixel bitmap is scaled into 220 dp.
                    val image = remember(link) { qrImage(link, 512) }
                    Image(image, contentDescription = link, modifier = Modifier.size(220.dp).testTag("profile_qr"))
                }
            }
        }
    }

    /** The QR code of [text] as zxing encodes it, black on white, [size] pixels square. */
    private fun qrImage(text: String, size: Int) = run {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixels are row-major: index i maps to column i % width and row i / width, so with a
        // width of 512, i = 513 is (1, 1).
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        // The ARGB_8888 bitmap is wrapped as a Compose ImageBitmap for Image.
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
}
