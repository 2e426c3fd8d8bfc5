/*
 * Continuation for ScrollTarget.scrollBy: resume stores the result, sets the top bit of state, and
 * re-enters scrollBy with a zero amount and this object.
 */
package unnamed;

public final class ResumableState extends BaseContinuation {
    public final ScrollTarget owner;
    public Object result;
    public int state;

    public ResumableState(ScrollTarget scrollTarget, BaseContinuation completion) {
        super(completion);
        this.owner = scrollTarget;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.scrollBy(0.0f, this);
    }
}
