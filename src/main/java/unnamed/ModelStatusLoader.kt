/*
 * Runs an endless loop that rebuilds a per-model selection map from the installer and refetches
 * each model's status from the repository once a second, publishing both into Compose state.
 */
package unnamed

import app.telnoro.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Periodically polls the status of every model.
internal class ModelStatusLoader(
    private val modelRepository: ModelRepository,
    private val selectionState: TtsVoiceInstaller,
    private val statusesState: MutableState<Map<String, Boolean?>>,
    private val loadingState: MutableState<Map<String, Any?>>,
    private val errorState: MutableState<Int>
){
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        @Suppress("InfiniteLoopStatement")
        while (true) {
            // Statuses derived from the current selection
            statusesState.value = ModelCatalog.models.associate { model ->
                val id = model.id
                // Before the installer is initialized every model maps to null, not false.
                val status = if (selectionState.initialized) {
                    mm0.d(selectionState.selections, id) == SelectionResult.Selected
                } else {
                    null
                }
                id to status
            }

            try {
                // The map is replaced only if every fetch succeeds; one failure keeps the previous
                // map and sets the error resource.
                loadingState.value = ModelCatalog.models.associate { model ->
                    model.id to modelRepository.fetchStatus(model.id)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so cancelling the scope ends the loop rather than being
                // reported as an error.
                if (e is CancellationException) throw e
                errorState.value = R.string.models_status_error
            }

            // Suspends between passes and is cancellable, so cancellation can also stop the loop
            // here.
            delay(1000)
        }
    }
}
