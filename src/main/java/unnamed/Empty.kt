package unnamed

/** No session: nothing is stored, or the stored session was dropped. */
object Empty : ResolveResult
