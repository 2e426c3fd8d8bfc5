/*
 * Resume holder for FirebaseTokenSource.deleteToken. invokeSuspend saves the incoming result, sets
 * the sign bit of label and re-enters deleteToken with itself.
 */
package unnamed;

public final class SuspendingCollector extends BaseContinuation {
    public int label;
    public Object result;
    public final FirebaseTokenSource owner;

    public SuspendingCollector(FirebaseTokenSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.deleteToken(this);
    }
}
