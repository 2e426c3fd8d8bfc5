/*
 * Continuation frame for TokenRefresher.resolveResult. Resuming stores the value, sets the sign
 * bit of label, and re-enters resolveResult with this frame.
 */
package unnamed;

public final class ResolveResultFrame extends BaseContinuation {
    public int label;
    public kotlin.coroutines.jvm.internal.CoroutineStackFrame nextFrame;
    public Object result;
    public final TokenRefresher owner;

    public ResolveResultFrame(TokenRefresher tokenRefresher, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = tokenRefresher;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveResult(this);
    }
}
