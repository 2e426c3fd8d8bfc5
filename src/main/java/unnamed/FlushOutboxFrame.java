/*
 * Continuation frame for ChatSync.flushOutbox that holds the loop's saved state: two iterators,
 * four ValueHolder2 values, a step index, a tag and a Mutex. Resuming stores the value, sets the
 * sign bit of labelBits and re-enters flushOutbox. A MessagingRequestException from that call
 * passes straight out of resume.
 */
package unnamed;

import java.util.Iterator;

public final class FlushOutboxFrame extends BaseContinuation {
    public Object cachedInput;
    public ValueHolder2 current;
    public Iterator iteratorA;
    public Iterator iteratorB;
    public int labelBits;
    public kotlinx.coroutines.sync.Mutex nextFrame;
    public Object result;
    public ValueHolder2 stateA;
    public ValueHolder2 stateB;
    public ValueHolder2 stateC;
    public int stepIndex;
    public String tag;
    public final ChatSync owner;

    public FlushOutboxFrame(ChatSync chatSync, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = chatSync;
    }

    @Override
    public final Object resume(Object obj) throws MessagingRequestException {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.flushOutbox(this);
    }
}
