/*
 * Content keeps the page state in remembered holders: statuses maps a model id to whether its
 * language's voice was chosen, loading maps it to a DownloadStatus, and notice holds the
 * installer's latest message. ModelStatusLoader is handed these holders. Each button runs change,
 * which marks the model Downloading, runs one model-manager call, then stores a freshly fetched
 * status.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnoro.R
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The on-device models page (the router's page "models"): every model of ModelCatalog with its
 * status as ModelStatusLoader polls it (downloaded; its language's read-aloud voice chosen), a
 * download and a delete button per model (ML Kit's model manager), and the voice data install of
 * TtsVoiceInstaller for the app's language, whose offline voice it chooses.
 */
object ModelsScreen {
    @JvmStatic
    @Composable
    fun Content(graph: AppGraph) {
        val context = LocalContext.current
        val repository = remember { ModelRepository() }
        val statuses = remember { mutableStateOf<Map<String, Boolean?>>(emptyMap()) }
        val loading = remember { mutableStateOf<Map<String, Any?>>(emptyMap()) }
        val error = remember { mutableStateOf(0) }
        val notice = remember { mutableStateOf<String?>(null) }
        val scope = rememberCoroutineScope()
        // Keyed on graph, so the language code is read again only when a different graph is
        // passed.
        val language = remember(graph) { graph.appLanguageCode() }
        // Keyed on context and language: a new language builds a new installer, which restarts the
        // loader effect and, through the DisposableEffect, shuts down the old installer's speech
        // engine.
        val installer = remember(context, language) {
            // The first callback stores the installer's message, cast to String, for the text at
            // the end of the column; the second does nothing.
            TtsVoiceInstaller(context, language, Invokable { notice.value = it as String; Unit }, ActionCallback { Unit })
        }
        // The effect's coroutine, which Compose cancels when the page leaves composition or a key
        // changes, is handed to the loader as its scope.
        LaunchedEffect(repository, installer) { ModelStatusLoader(repository, installer, statuses, loading, error)(this) }
        // Releases the installer's speech engine when the installer is replaced or the page leaves
        // composition.
        DisposableEffect(installer) { onDispose { installer.tts.shutdown() } }

        // A finished download or delete shows its model's new status at once, before the next poll.
        fun change(id: String, block: suspend (RemoteModelManager, TranslateRemoteModel) -> Unit) {
            // Runs on the composition's scope, so a download still running is cancelled when the
            // page leaves composition.
            scope.launch {
                // Marking Downloading first disables both of this model's buttons, since each is
                // enabled only for NotDownloaded or Downloaded, so a second tap can't start a
                // parallel call.
                loading.value = loading.value + (id to DownloadStatus.Downloading)
                try {
                    block(RemoteModelManager.getInstance(), TranslateRemoteModel.Builder(id).build())
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the page stops the coroutine rather
                    // than showing an error; any other failure sets the error text and still falls
                    // through to the refresh below.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    error.value = R.string.models_status_error
                }
                // Fetched whether the call succeeded or failed; for example, a failed download
                // that left nothing on the device turns the Download button back on.
                loading.value = loading.value + (id to repository.fetchStatus(id))
            }
        }

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("models_screen")) {
            Text(stringResource(R.string.models_description))
            // error holds a string resource id, and zero means there is nothing to show.
            if (error.value != 0) Text(stringResource(error.value))
            for (model in ModelCatalog.models) {
                val id = model.id
                // Taken from loading, not statuses: a model with no entry yet gives null, which
                // matches neither enabled case, so both of its buttons stay disabled.
                val status = loading.value[id]
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("model_$id"),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(id)
                        // The model's language has the read-aloud voice that the speech engine took.
                        if (statuses.value[id] == true) Text(stringResource(R.string.models_voice_selected), modifier = Modifier.testTag("model_voice_$id"))
                    }
                    Button(
                        onClick = { change(id) { manager, remote -> manager.download(remote, DownloadConditions.Builder().build()).await() } },
                        enabled = status == DownloadStatus.NotDownloaded,
                        modifier = Modifier.testTag("model_download_$id"),
                    ) { Text(stringResource(R.string.models_download)) }
                    OutlinedButton(
                        onClick = { change(id) { manager, remote -> manager.deleteDownloadedModel(remote).await() } },
                        enabled = status == DownloadStatus.Downloaded,
                        modifier = Modifier.testTag("model_delete_$id"),
                    ) { Text(stringResource(R.string.models_delete)) }
                }
            }
            Text(stringResource(R.string.models_voice_description), modifier = Modifier.padding(top = 16.dp))
            // Installs voice data for the language the installer was built for; its messages
            // appear through notice below.
            Button(onClick = { installer.installVoiceData(language) }, modifier = Modifier.testTag("models_voice_install")) {
                Text(stringResource(R.string.voice_install_data))
            }
            notice.value?.let { Text(it) }
        }
    }
}
