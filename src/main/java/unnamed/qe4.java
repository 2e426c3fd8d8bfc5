package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The frame of AnimationRunner.runAnimation: state x, animation y, block X, scope cell Y, the
 * result it resumes with Z and its label J1 (the sign bit marks a resumption).
 */
public final class qe4 extends bg0 {
    public bh x;
    public wg y;
    public yg1 X;
    public mn3 Y;
    public Object Z;
    public int J1;

    public qe4(Continuation completion) {
        super(completion);
    }

    public CoroutineContext getD() {
        return getContext();
    }

    public CoroutineContext f() {
        return getContext();
    }

    @Override
    public Object s(Object result) {
        Z = result;
        J1 |= Integer.MIN_VALUE;
        return AnimationRunner.runAnimation(x, y, 0L, X, this);
    }
}
