package unnamed

/** The on-device translation models the app offers: one for each language of its list (Languages). */
object ModelCatalog {
    /** One model, named by its language code. */
    data class Entry(val id: String)

    val models: List<Entry> = Languages.LANGUAGES.map { Entry((it as LanguageInfo).code) }
}
