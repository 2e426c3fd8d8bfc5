package unnamed

import java.util.Locale

/** What the sign-in and account screens accept as an e-mail address and as an e-mailed code. */
object InputValidation {
    /** A complete e-mailed code: six digits. */
    @JvmField
    val CODE_PATTERN = TextPattern("[0-9]{6}")

    private val ADDRESS = kotlin.text.Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** The address trimmed and lower-cased, or null when it is not an e-mail address. */
    @JvmStatic
    fun normalizeAddress(address: String): String? {
        val normalized = address.trim().lowercase(Locale.ROOT)
        return if (ADDRESS.matches(normalized)) normalized else null
    }
}
