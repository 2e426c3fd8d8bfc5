/*
 * Gives a focus target's tree node, and throws IllegalStateException instead of returning null, so
 * callers never receive a null node.
 */
package unnamed;

/** Compose's requireLayoutNode for a focus target. */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static TreeNode requireTreeNode(FocusTarget target) {
        TreeNode layout = target.layout;
        if (layout == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layout;
    }
}
