package unnamed

/**
 * The signed-in account a request is made for: its user [id] and the access token sent as Bearer.
 */
data class AccountRef(
    @JvmField val id: String,
    @JvmField val accessToken: String,
)
