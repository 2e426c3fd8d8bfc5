package unnamed

/** A whole-input pattern. */
class TextPattern(pattern: String) {
    private val regex = kotlin.text.Regex(pattern)

    /** True when all of [input] matches. */
    fun matches(input: CharSequence): Boolean = regex.matches(input)
}
