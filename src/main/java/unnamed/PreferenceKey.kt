package unnamed

/**
 * The key of one stored preference.
 */
interface PreferenceKey {
    val name: String
}
