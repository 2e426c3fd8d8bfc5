package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The accessibility side of a hosting view: its nodes by id, the start and end selection handles,
 * the animated positions per node, and the layout to re-apply when they move.
 */
public final class ViewHost {
    public final View view;
    public final Map<Integer, NodeEntry> nodeMap = new HashMap<>();
    public final Map<Integer, Object> idToNode = new HashMap<>();
    public int startNodeKey = -1;
    public int endNodeKey = -1;
    public ViewHandle startHandle;
    public ViewHandle endHandle;
    public final Map<Integer, AnimatedFloat> startAnimations = new HashMap<>();
    public final Map<Integer, AnimatedFloat> endAnimations = new HashMap<>();
    public LayoutElement appliedLayout;

    public ViewHost(View view) {
        this.view = view;
    }

    public Map<Integer, NodeEntry> nodes() {
        return nodeMap;
    }

    /** The node id registered for the target, or -1. */
    public int nodeIndexOf(Object targetId) {
        for (Map.Entry<Integer, Object> entry : idToNode.entrySet()) {
            if (ObjectChecks.areEqual(entry.getValue(), targetId)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /** The entry's bounds on screen: its node's rounded bounds moved by the view's screen position. */
    public Rect boundsOf(NodeEntry entry) {
        if (!(entry.owner instanceof Node)) {
            throw new IllegalStateException("Node is not attached");
        }
        Bounds bounds = ((Node) entry.owner).bounds;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(Math.round(bounds.left) + location[0], Math.round(bounds.top) + location[1],
                Math.round(bounds.right) + location[0], Math.round(bounds.bottom) + location[1]);
    }

    public void applyLayout(LayoutElement layout) {
        this.appliedLayout = layout;
        view.requestLayout();
    }
}
