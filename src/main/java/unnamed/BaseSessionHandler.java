/*
 * Base for session handlers that share one HandlerContext; subclasses supply describe and handle
 * onResult with a success flag and ResultParams.
 */
package unnamed;

public abstract class BaseSessionHandler {
    public final HandlerContext handler;

    public abstract String describe();

    public abstract void onResult(boolean success, ResultParams params);

    public BaseSessionHandler(HandlerContext handler) {
        this.handler = handler;
    }
}
