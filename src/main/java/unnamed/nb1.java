package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The frame of ExceptionMerger.collectCatching: X is the label, y the result, x the failure cell. */
public final class nb1 extends bg0 {
    public int X;
    public Object y;
    public mn3 x;

    public nb1(Continuation completion) {
        super(completion);
    }

    public CoroutineContext getD() {
        return getContext();
    }

    @Override
    public final Object s(Object result) {
        this.y = result;
        this.X |= Integer.MIN_VALUE;
        return ExceptionMerger.collectCatching(null, null, this);
    }
}
