package unnamed

import androidx.emoji2.text.EmojiCompat

/**
 * The EmojiCompat instance as a q21: its load state, and init callbacks that set a state.
 */
object Emoji2Loader : q21 {
    override fun c(): Int = if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) 1 else 0

    override fun h(callback: jp0) {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().registerInitCallback(callback)
        }
    }
}
