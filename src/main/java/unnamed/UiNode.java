package unnamed;

/**
 * A node of a layout node's modifier chain as Compose's focus system walks it (Modifier.Node):
 * attached while its layout node is in the tree, its parent in the chain (towards the head), the
 * kinds it implements (kindSet) and the kinds it and the nodes after it implement
 * (aggregateKindSet), as bit sets (0x400 focus target, 0x1000 focus event).
 */
public class UiNode {
    public boolean attached;
    public UiNode parent;
    public UiNode child;
    public int kindSet;
    public int aggregateKindSet;
}
