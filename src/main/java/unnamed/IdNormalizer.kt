package unnamed

import java.util.Locale

/**
 * Normalizes account ids: trimmed and lower-cased; a blank id gives null.
 */
object IdNormalizer {
    @JvmStatic
    fun normalize(id: String): String? = id.trim().lowercase(Locale.ROOT).takeIf { it.isNotEmpty() }
}
