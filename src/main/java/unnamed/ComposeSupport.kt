package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

/** Modifier helpers of the settings screen. */
object ComposeSupport {
    /**
     * Marks a card of choices as one group for accessibility traversal, so its options are read
     * together.
     */
    @JvmStatic
    fun decorate(modifier: Modifier): Modifier = modifier.semantics { isTraversalGroup = true }

    /** The changed flags a composable hands on when it is called anew (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)
}
