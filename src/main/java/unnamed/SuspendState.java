/*
 * Continuation for MessageRepository.loadMessages that keeps a mutex and a key across suspensions.
 * resume stores the result, sets the top bit of state, and re-enters loadMessages with a null
 * first argument.
 */
package unnamed;

public final class SuspendState extends BaseContinuation {
    public final MessageRepository owner;
    public Object result;
    public int state;
    public kotlinx.coroutines.sync.Mutex cursor;
    public String key;

    public SuspendState(MessageRepository messageRepository, BaseContinuation completion) {
        super(completion);
        this.owner = messageRepository;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadMessages(null, this);
    }
}
