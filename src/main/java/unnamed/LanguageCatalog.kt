package unnamed

/** The app's language catalogue (Languages), looked up by language code or locale tag. */
object LanguageCatalog {
    /** The catalogue entry for a code or tag ("pt-BR" finds "pt"); null for null or an unknown language. */
    fun find(tag: String?): LanguageInfo? = Languages.find(tag)
}
