package unnamed

/**
 * An access token look-up: Found with a usable token, Empty when there is no session (or it was
 * dropped), Missing when the session is kept but no token could be had now.
 */
sealed interface ResolveResult
