package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The frame of {@link ViewCollector#collectInto}: X is its label, x the result it was resumed with.
 * The input method session never ends normally, so a resume rethrows the failure it carries or
 * throws.
 */
public final class oe extends bg0 {
    public final ViewCollector owner;
    public Object x;
    public int X;

    public oe(ViewCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object s(Object result) {
        this.x = result;
        this.X |= Integer.MIN_VALUE;
        bj5.b(result);
        return tq0.b();
    }
}
