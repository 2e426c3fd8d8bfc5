package unnamed;

/** The entry kept for one node: its owner, whether it is stale, and its layout data. */
public final class NodeEntry {
    public final Object owner;
    public boolean stale;
    public NodeData data;

    public NodeEntry(Object owner) {
        this.owner = owner;
    }
}
