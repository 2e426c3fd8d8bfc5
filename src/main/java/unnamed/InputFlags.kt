package unnamed

/**
 * Switches of the text input: [enabled] turns on the input session's side task (off by default).
 */
object InputFlags {
    @JvmField
    var enabled: Boolean = false
}
