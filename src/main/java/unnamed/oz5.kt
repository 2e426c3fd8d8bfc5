/*
 * Looks up a string resource by id inside composition, through Compose's stringResource, without
 * changing composition state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** String resources in composition. */
object oz5 {
    @Composable
    @ReadOnlyComposable
    fun a(id: Int): String = stringResource(id)
}
