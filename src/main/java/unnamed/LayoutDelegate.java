package unnamed;

/**
 * The bring-into-view responder of a node: finds the rectangle a child asks to show, in the
 * responder's own coordinates.
 */
public final class LayoutDelegate {
    public final LayoutNodeWrapper pending;

    public LayoutDelegate(LayoutNodeWrapper pending) {
        this.pending = pending;
    }

    /**
     * The bounds the request names: the task's result when it gives a rectangle, else the
     * node's bounds; null when neither is known.
     */
    public static Bounds findTarget(LayoutDelegate delegate, Node node, Object task) {
        if (task instanceof Runner) {
            Object result = ((Runner) task).execute();
            if (result instanceof Bounds) {
                return (Bounds) result;
            }
        }
        return node != null ? node.bounds : null;
    }
}
