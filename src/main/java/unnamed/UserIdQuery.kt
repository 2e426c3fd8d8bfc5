package unnamed

/** A user id (a UUID in its lower-case form). */
data class UserIdQuery(val userId: String) : IdentityQuery
