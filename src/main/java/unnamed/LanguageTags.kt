package unnamed

import java.util.IllformedLocaleException
import java.util.Locale

/** Reading BCP 47 language tags such as "pt-BR" or "en". */
object LanguageTags {
    /** A well-formed tag: its language subtag in lower case, and the tag as given. */
    data class Tag(val code: String, val tag: String)

    /** The tag's language, or null for a blank or malformed tag ("_" counts as "-"). */
    @JvmStatic
    fun parse(raw: String?): Tag? {
        val tag = raw?.trim()?.replace('_', '-')?.takeIf { it.isNotEmpty() } ?: return null
        val locale =
            try {
                Locale.Builder().setLanguageTag(tag).build()
            } catch (e: IllformedLocaleException) {
                return null
            }
        val code = locale.language.takeIf { it.isNotEmpty() } ?: return null
        return Tag(code.lowercase(Locale.ROOT), tag)
    }
}
