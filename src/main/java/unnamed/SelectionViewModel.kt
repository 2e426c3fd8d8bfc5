package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The models-selection screen's view model: selecting a code goes through [repository]; a code
 * whose model is not downloaded is flagged in the state so the screen offers the download.
 */
class SelectionViewModel(
    @JvmField val repository: SelectionRepository,
    @JvmField val downloader: ModelDownloader,
) : ViewModel() {
    @JvmField
    val uiState: ObservableState<SelectionUiState> = ObservableState(SelectionUiState())

    /** The picker is done: the picked code is the selected one, so the screen may close. */
    fun complete() {
        uiState.value = uiState.value.copy(done = true)
    }
}
