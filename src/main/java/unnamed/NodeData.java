package unnamed;

/** The layout data kept for a node: the layout element it belongs to. */
public final class NodeData {
    public LayoutElement layout;

    public NodeData(LayoutElement layout) {
        this.layout = layout;
    }
}
