package unnamed

/**
 * The on-device language detector of the chat (ChatMessageComposablesKt.resolveTranslatedText).
 * The app's build uses an on-device identification model, which this build doesn't ship: every
 * text comes out undetermined, which its callers treat as "no result".
 */
class ik6 {
    /** The language code detected for text, null when undetermined. */
    suspend fun m(text: String?): String? = null

    companion object {
        /** The shared detector. */
        @JvmField
        val Z = ik6()
    }
}
