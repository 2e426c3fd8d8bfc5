/*
 * Resumption frame for owner.m: s stores the resumed value, sets the sign bit of label and calls
 * owner.m again with this frame.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends bg0 {
    public int label;
    public c72 context;
    public Object result;
    public final ik6 owner;

    public SuspendCallContinuation(ik6 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
