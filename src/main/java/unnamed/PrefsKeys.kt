package unnamed

/** The key sets of a SharedPreferences migration. */
object PrefsKeys {
    /** Stands for "migrate every key"; compared by identity. */
    @JvmField
    val ALL: Set<String> = LinkedHashSet()
}
