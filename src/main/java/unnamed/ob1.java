package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame of the failure-recording emit (GuardedFlowCollector kind 1): Y is the label (its sign
 * bit marks a resumption), y the result it was resumed with, x the collector that was emitting.
 */
public final class ob1 extends bg0 {
    public final db1 owner;
    public int Y;
    public Object y;
    public GuardedFlowCollector x;

    public ob1(db1 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.y = result;
        this.Y |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
