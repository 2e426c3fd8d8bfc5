package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame of the distinct-until-changed emit (GuardedFlowCollector kind 0): X is the label (its
 * sign bit marks a resumption), x the result it was resumed with.
 */
public final class kv0 extends bg0 {
    public final db1 owner;
    public int X;
    public Object x;

    public kv0(db1 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.x = result;
        this.X |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
