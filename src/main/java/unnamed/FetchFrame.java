/*
 * Continuation frame for MessageRepository.fetch that keeps the call's saved strings, pending
 * request and input across a suspension. On resume it stores the value, sets the sign bit of
 * labelBits, and calls fetch again with three null arguments and this frame.
 */
package unnamed;

public final class FetchFrame extends BaseContinuation {
    public Object input;
    public String keyName;
    public int labelBits;
    public ContinuationFrame nextFrame;
    public PendingRequest pendingRequest;
    public String prefix;
    public Object result;
    public String suffix;
    public final MessageRepository owner;

    public FetchFrame(MessageRepository messageRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = messageRepository;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, this);
    }
}
