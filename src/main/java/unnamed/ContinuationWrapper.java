/*
 * Suspended frame for ContentObserverSource.awaitChange: resuming stores the result, sets the sign
 * bit of state and calls awaitChange again on the owner with this frame.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public int state;
    public Object result;
    public ContentObserverHelper first;
    public final ContentObserverSource owner;

    public ContinuationWrapper(ContentObserverSource owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitChange(this);
    }
}
