/*
 * Holds a list state holder and an item index, and when invoked scrolls that list straight to the
 * index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private class DeferredSaver(
    private val owner: State<LazyListState>,
     private val value: Int
) {
    suspend operator fun invoke() {
        owner.value.scrollToItem(value)
    }
}
