package unnamed

/**
 * The language/voice selection screen: a selection under way, a failed selection, and the code
 * whose model still has to be downloaded.
 * [code] is the code picked on the screen (not yet applied), [attempts] counts the selections
 * started, and [done] is set once the picker may close (the picked code is the selected one).
 */
data class SelectionUiState(
    @JvmField
    val code: String? = null,
    @JvmField
    val isSelecting: Boolean = false,
    @JvmField
    val selectionFailed: Boolean = false,
    @JvmField
    val attempts: Int = 0,
    @JvmField
    val done: Boolean = false,
    @JvmField
    val pendingDownload: String? = null,
) {
    companion object {
        /**
         * The Java form of copy: each set bit of mask keeps that field of state (1 code, 2
         * isSelecting, 4 selectionFailed, 8 attempts, 16 done, 32 pendingDownload); the other
         * fields take the given values.
         */
        @JvmStatic
        fun copy(
            state: SelectionUiState,
            code: String?,
            isSelecting: Boolean,
            selectionFailed: Boolean,
            attempts: Int,
            done: Boolean,
            pendingDownload: String?,
            mask: Int,
        ): SelectionUiState =
            SelectionUiState(
                if (mask and 1 != 0) state.code else code,
                if (mask and 2 != 0) state.isSelecting else isSelecting,
                if (mask and 4 != 0) state.selectionFailed else selectionFailed,
                if (mask and 8 != 0) state.attempts else attempts,
                if (mask and 16 != 0) state.done else done,
                if (mask and 32 != 0) state.pendingDownload else pendingDownload,
            )
    }
}
