package unnamed;

/** Owns a node and knows its measured integer size (width high, height low). */
public final class NodeOwner {
    private final Node node;
    public long size;

    public NodeOwner(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
