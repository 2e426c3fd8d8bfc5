package unnamed

/**
 * The language/voice selection screen: a selection under way, a failed selection, and the code
 * whose model still has to be downloaded.
 */
data class SelectionUiState(
    val isSelecting: Boolean = false,
    val selectionFailed: Boolean = false,
    val pendingDownload: String? = null,
)
