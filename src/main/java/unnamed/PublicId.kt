package unnamed

/**
 * A user's public id: eight characters of [A-Z0-9], shared to be found by others.
 */
data class PublicId(@JvmField val value: String)
