/*
 * Continuation for ChatSync.countUnreadAfterSync. It keeps that method's locals across
 * suspensions: a mutex, value holders, an iterator, a collection, a label, a key set and three
 * counters. resume stores the input, sets the top bit of state, and re-enters the method with this
 * object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class StreamState extends BaseContinuation {
    public final ChatSync owner;
    public Object input;
    public int state;
    public kotlinx.coroutines.sync.Mutex cursor;
    public ValueHolder2 sink;
    public Iterator iterator;
    public ValueHolder2 buffer;
    public Collection items;
    public String label;
    public Set pendingKeys;
    public int count;
    public int limit;
    public int index;

    public StreamState(ChatSync chatSync, BaseContinuation completion) {
        super(completion);
        this.owner = chatSync;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.countUnreadAfterSync(this);
    }
}
