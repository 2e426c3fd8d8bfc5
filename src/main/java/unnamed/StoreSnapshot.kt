package unnamed

/**
 * Whose public-identity cache is loaded ([ownerKey]) and how often the owner changed
 * ([generation]).
 */
data class StoreSnapshot(@JvmField val ownerKey: String?, @JvmField val generation: Long)
