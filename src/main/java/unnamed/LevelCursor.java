package unnamed;

/**
 * The position in one trie node's buffer (kotlinx.collections.immutable TrieNodeBaseIterator):
 * the first dataSize slots are entries, two slots each; next gives what the subclass iterates
 * (keys, values or entries) and moves on by one entry.
 */
public abstract class LevelCursor {
    public Object[] buffer = LevelNode.EMPTY.buffer;
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public abstract Object next();
}
