package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl: the frame of a compiled suspend function. A subclass gives its state
 * machine either as invokeSuspend or as resume; both are run with the raw result the frame is
 * resumed with.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    /** The state machine, for subclasses that name it resume. */
    public Object resume(Object result) {
        throw new IllegalStateException("No state machine in " + getClass().getName());
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }
}
