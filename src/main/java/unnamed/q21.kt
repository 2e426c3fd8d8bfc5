package unnamed

/**
 * emoji2's EmojiCompat as a loader: [c] gives the load state (1: loaded), [h] registers a
 * callback for the end of loading.
 */
interface q21 {
    fun c(): Int

    fun h(callback: jp0)

    companion object {
        @JvmStatic
        fun a(): q21 = Emoji2Loader
    }
}
