package unnamed

/**
 * A font resolver.
 */
interface FontResolverRef
