/*
 * Continuation frame for ResumeOwner.resume: s stores the result, sets state's sign bit and calls
 * resume again with this frame.
 */
package unnamed;

public final class ResumeContinuation extends bg0 {

    public int state;

    public MutableCounter continuation;

    public Object result;

    public final ResumeOwner owner;

    public ResumeContinuation(ResumeOwner continuation, bg0 bg) {
        super(bg);
        this.owner = continuation;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.resume(null, false, this);
    }
}
