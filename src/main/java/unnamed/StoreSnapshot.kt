package unnamed

/**
 * Whose public-identity cache is loaded ([Identity.ownerKey]) and how often the owner changed
 * ([Identity.generation]): IdentityResolver's current identity.
 */
typealias StoreSnapshot = Identity
