package unnamed;

/**
 * What the sign-in screen shows for a failure (StateResolver.resolve): ResultEmpty (nothing),
 * ResultIdle (the general error text), ResultReady (a rate limit with its reason and wait) or
 * ResultMissing (a rate limit without usable details).
 */
public abstract class ResultBase {
}
