/*
 * Keeps the intermediate values of a suspending ContinuationOwner.execute call so it can continue
 * where it stopped; resume records the result and re-enters execute with this same object.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationState extends BaseContinuation {
    public ValueHolder2 pendingCallback;

    public Object inputs;

    public Object extra;

    public Serializable context;
    public           int       label;
    public           boolean   suspended;
    public           Object    result;
    public           int       flags;
    public final     ContinuationOwner owner;

    public ContinuationState(ContinuationOwner continuationOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result   = obj;
        // The sign bit is set by OR, which leaves the other flag bits unchanged before execute
        // reads them.
        this.flags    = this.flags | Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
