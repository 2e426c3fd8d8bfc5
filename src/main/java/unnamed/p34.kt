/*
 * Adds accessibility semantics to a modifier chain by delegating to Compose's Modifier.semantics.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** The semantics modifier. */
object p34 {
    /**
     * mergeDescendants set to true folds the children's semantics into this node's.
     */
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
