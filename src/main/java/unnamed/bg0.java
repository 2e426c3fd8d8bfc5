package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl: the frame of a compiled suspend function. s is the state machine
 * (invokeSuspend), run with the raw result the frame is resumed with.
 */
public abstract class bg0 extends ContinuationImpl {
    public bg0(Continuation completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }
}
