package unnamed

/**
 * A user as the server gives it (v1/me, v1/users/...): the user [id], the [publicId] if one is
 * assigned, and the [displayName] if one is set.
 */
data class UserProfile(
    @JvmField val id: String,
    @JvmField val publicId: String?,
    @JvmField val displayName: String?,
)
