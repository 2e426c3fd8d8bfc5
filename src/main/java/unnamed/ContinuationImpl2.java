/*
 * Suspended frame for ScopedCalls.run: resuming stores the result, sets the sign bit of label and
 * re-enters run with this frame, whose fields hold values kept across suspensions.
 */
package unnamed;

public final class ContinuationImpl2 extends BaseContinuation {

    public int label;
    public Object result;
    public ContentObserverHelper scope;
    public ScopeHolder first;
    public ResultHolder second;
    public boolean started;

    public ContinuationImpl2(TaskContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Throwable {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScopedCalls.run(null, null, false, this);
    }
}
