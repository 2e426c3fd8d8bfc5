package unnamed

/** A session is stored but its token could not be refreshed now; a later try may succeed. */
object Missing : ResolveResult
