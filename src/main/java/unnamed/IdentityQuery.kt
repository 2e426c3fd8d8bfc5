package unnamed

/** A recipient typed or scanned by the user, once recognised: a public id or a user id. */
sealed interface IdentityQuery
