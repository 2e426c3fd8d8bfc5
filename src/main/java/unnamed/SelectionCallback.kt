package unnamed

/**
 * Tells the selection view model that the follow-up work of a selection is done: kind 27 clears a
 * failure left from an earlier selection once the repository reports a selected code.
 */
class SelectionCallback(private val kind: Int, private val viewModel: SelectionViewModel) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        if (selected != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(selectionFailed = false)
        }
    }
}
