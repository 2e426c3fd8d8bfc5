/*
 * Two-outcome callback: subclasses handle either an error or a result payload.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onError(Throwable error);

    public abstract void onSuccess(ResultPayload result);
}
