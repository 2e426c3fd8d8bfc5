package unnamed

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

/**
 * Marks [state] loaded once EmojiCompat has finished loading.
 */
class jp0(private val state: MutableState<Boolean>, private val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
