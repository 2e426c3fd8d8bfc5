package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The icon of an icon button; its art isn't in the tree, so it is a solid circle in the content colour. */
object IconButtonContent {
    @JvmField
    val LAMBDA: @Composable () -> Unit = { Box(Modifier.size(24.dp).background(LocalContentColor.current, CircleShape)) }
}
