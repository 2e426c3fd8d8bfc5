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

    /** The state machine, for subclasses that name it resume; it may throw checked exceptions. */
    public Object resume(Object result) throws Exception {
        throw new IllegalStateException("No state machine in " + getClass().getName());
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            return resume(result);
        } catch (Exception e) {
            return BaseContinuation.<RuntimeException>rethrow(e);
        }
    }

    /** Throws e unchanged, as Kotlin code would, checked or not. */
    @SuppressWarnings("unchecked")
    private static <E extends Exception> Object rethrow(Exception e) throws E {
        throw (E) e;
    }
}
