package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that is its own completion (kotlinx AbstractCoroutine, reduced): execute starts it,
 * and its outcome is recorded once.
 */
public abstract class CoroutineBase implements Continuation<Object> {
    public final JobContext parentContext;
    public boolean active;
    public boolean completed;
    public Object outcome;

    public CoroutineBase(JobContext parentContext, boolean active) {
        this.parentContext = parentContext;
        this.active = active;
    }

    /** Starts the coroutine's body. */
    public abstract void execute();

    public final void start() {
        if (!this.active) {
            this.active = true;
            execute();
        }
    }

    @Override
    public CoroutineContext getContext() {
        return this.parentContext;
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        completeWith(failure != null ? new FailureResult(failure) : result);
    }

    /** Records the outcome (a FailureResult for a failure); later completions are ignored. */
    public final void completeWith(Object outcome) {
        if (!this.completed) {
            this.completed = true;
            this.outcome = outcome;
        }
    }
}
