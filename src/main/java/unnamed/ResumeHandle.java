package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation handle: hands resumption on to the continuation it wraps. */
public final class ResumeHandle implements Continuation<Object> {
    public final Continuation<Object> delegate;

    public ResumeHandle(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
