package unnamed

/**
 * Whose data a user-directory result belongs to: the signed-in user id (null when signed out) and
 * a generation that is raised when the cached data is cleared, so results fetched before no longer
 * apply.
 */
data class Identity(@JvmField val userId: String?, @JvmField val generation: Long) {
    /** The user whose public-identity cache this is (the name StoreSnapshot's readers use). */
    val ownerKey: String? get() = userId

    companion object {
        /** The identity of the session whose user id is [userId]. */
        @JvmStatic
        fun of(userId: String?): Identity = Identity(userId, 0L)
    }
}
