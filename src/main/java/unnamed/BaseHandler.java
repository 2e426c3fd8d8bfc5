/*
 * Abstract base that combines ResultListener and Releasable and adds no members of its own.
 */
package unnamed;

public abstract class BaseHandler implements ResultListener, Releasable {}
