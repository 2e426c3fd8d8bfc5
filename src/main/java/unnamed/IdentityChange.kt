package unnamed

/** What the server knows of one user: its id, its public id and display name when set. */
data class IdentityChange(
    @JvmField val userId: String,
    @JvmField val publicId: String?,
    @JvmField val displayName: String?,
)
