package unnamed;

/**
 * A node of a hash array mapped trie (kotlinx.collections.immutable TrieNode): the bits of dataMap
 * mark the positions held as entries, two buffer slots each (key and value); the slots after them
 * hold child nodes. EMPTY is the node without entries or children.
 */
public final class LevelNode {
    public static final LevelNode EMPTY = new LevelNode(0, new Object[0]);

    public final int dataMap;
    public final Object[] buffer;

    public LevelNode(int dataMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.buffer = buffer;
    }
}
