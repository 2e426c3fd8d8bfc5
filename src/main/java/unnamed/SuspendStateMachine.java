/*
 * Continuation for SuspendingTask.execute. Resuming through s stores the result, sets label's sign
 * bit and re-enters execute with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends bg0 {

    public Object result;
    public int label;

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SuspendingTask.execute(null, null, this);
    }

    public SuspendStateMachine(final Continuation completion) {
        super(completion);
    }
}
