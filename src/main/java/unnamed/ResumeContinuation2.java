/*
 * Continuation frame for ChatSync.ensureIdentity: s stores the result, sets state's sign bit and
 * calls ensureIdentity again with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends bg0 {

    public int state;

    public kotlinx.coroutines.sync.Mutex continuation;

    public Object result;

    public final ChatSync owner;

    public ResumeContinuation2(ChatSync continuation, bg0 bg) {
        super(bg);
        this.owner = continuation;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.ensureIdentity(this);
    }
}
