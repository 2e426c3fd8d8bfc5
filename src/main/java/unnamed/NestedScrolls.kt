/*
 * Lets Java code apply Compose's nestedScroll extension: the static method returns the given
 * modifier with the connection chained onto it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll

/** The nestedScroll modifier of Compose UI. */
object NestedScrolls {
    @JvmStatic
    fun nestedScroll(modifier: Modifier, connection: NestedScrollConnection): Modifier = modifier.nestedScroll(connection)
}
