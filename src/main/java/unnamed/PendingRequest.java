package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A queued bring-into-view request: the provider of the bounds to show, and the suspended caller
 * to resume once they are in view.
 */
public final class PendingRequest {
    public final Runner boundsProvider;
    public final Resumption continuation;

    public PendingRequest(Runner boundsProvider, CancellableContinuation<? super kotlin.Unit> continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = new Resumption(continuation);
    }

    /** Resumes the suspended caller with a value. */
    public static final class Resumption {
        private final CancellableContinuation continuation;

        Resumption(CancellableContinuation continuation) {
            this.continuation = continuation;
        }

        public void resume(Object value) {
            continuation.resumeWith(value);
        }
    }
}
