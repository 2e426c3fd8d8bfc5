package unnamed;

/**
 * A modifier node: its place in the node chain (kinds mask, child, sibling), whether it is
 * attached, and the graphics-layer fields (shape, clip, outline bounds, layer).
 */
public class Node {
    /** The state a layer block writes into before it is applied to a node. */
    public static final NodeState sharedState = new NodeState();

    public int kinds;
    /** The kinds of this node and all nodes after it in the chain. */
    public int aggregateKinds;
    public Node child;
    public Node sibling;
    public boolean isAttached;

    public ShapeSource shape = ShapeSource.RECTANGLE;
    public boolean clip;
    public Bounds bounds = Bounds.ZERO;
    public Bounds roundedBounds = Bounds.ZERO;
    public boolean attached;
    public Layer layer;

    /** The drawn layer of a node. */
    public interface Layer {
        void invalidate();
    }
}
