package unnamed

/**
 * The stored preferences at one moment.
 */
class PreferenceSnapshot(@JvmField val values: Map<PreferenceKey, Any?>)
