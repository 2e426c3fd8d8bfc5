package unnamed

/**
 * The preference keys of the profile store: [resolve] gives the key part for an account id as it
 * is (null stays null).
 */
object ProfileKeys {
    @JvmStatic
    fun resolve(id: String?): String? = id
}
