package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The icon of the other icon button; its art isn't in the tree, so it is a solid square in the content colour. */
object AltIconButtonContent {
    @JvmField
    val LAMBDA: @Composable () -> Unit = { Box(Modifier.size(20.dp).background(LocalContentColor.current)) }
}
