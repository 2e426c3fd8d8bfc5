package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Shows a piece of content in a column. */
object ContentHost {
    @JvmStatic
    @Composable
    fun show(content: ContentState) {
        Column { content.invoke(this, currentComposer, 0) }
    }
}
