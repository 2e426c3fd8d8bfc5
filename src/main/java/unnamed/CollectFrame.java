/*
 * Continuation frame for Pipeline.collect. On resume it stores the value, marks the resumption in
 * the sign bit of labelBits, and re-enters collect with a null argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectFrame extends BaseContinuation {
    public int[] indices;
    public int labelBits;
    public Pipeline nextFrame;
    public Object result;
    public final Pipeline owner;

    public CollectFrame(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
