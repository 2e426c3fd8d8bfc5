package unnamed

/** An 8-character public id, upper case. */
data class PublicIdQuery(val publicId: String) : IdentityQuery
