/*
 * Holds the suspended state of MutexRunner.withLock. invokeSuspend stores the resumed result, sets
 * the sign bit of label and calls withLock again with this same object to continue.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ResultContinuation extends BaseContinuation {
    public Object result;
    public Object argument;
    public int label;
    public Mutex state;
    public final MutexRunner owner;

    public ResultContinuation(MutexRunner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withLock(null, this);
    }
}
