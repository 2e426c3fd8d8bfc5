package unnamed;

/** A layout node as the focus walk sees it: its modifier-node chain and its parent layout node. */
public final class TreeNode {
    public final NodeList nodes = new NodeList();
    public TreeNode parent;

    public TreeNode parentNode() {
        return this.parent;
    }
}
