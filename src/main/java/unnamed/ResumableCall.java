package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** A suspended caller waiting for a task: resumed with the result or a failure, or cancelled. */
public final class ResumableCall {
    private final CancellableContinuation continuation;

    public ResumableCall(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public boolean cancel(Throwable cause) {
        return continuation.cancel(cause);
    }

    /** A {@link FailedResult} resumes with its exception; anything else is the result value. */
    public void resumeWith(Object result) {
        if (result instanceof FailedResult) {
            continuation.resumeWith(ResultKt.createFailure(((FailedResult) result).exception));
        } else {
            continuation.resumeWith(result);
        }
    }
}
