/*
 * Suspend lambda that takes an int and returns whether it is positive, without ever suspending.
 * invoke builds a fresh instance through create, which stores the int in label, then runs
 * invokeSuspend on it at once. For example, 3 yields true, while 0 or -1 yields false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LabelCheckContinuation extends CoroutineLambda implements SuspendFunction2 {
    public int label;

    public LabelCheckContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return this.label > 0;
    }

    @Override
    public final Object invoke(Object i, Object continuation) {
        int intValue = ((Number) i).intValue();
        return ((LabelCheckContinuation) create((Continuation) continuation, intValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LabelCheckContinuation labelCheckContinuation = new LabelCheckContinuation(2, continuation);
        labelCheckContinuation.label = ((Number) obj).intValue();
        return labelCheckContinuation;
    }
}
