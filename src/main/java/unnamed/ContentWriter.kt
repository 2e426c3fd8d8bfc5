package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Writes a piece of content out in a column. */
object ContentWriter {
    @JvmStatic
    @Composable
    fun write(content: ContentState) {
        Column { content.invoke(this, currentComposer, 0) }
    }
}
