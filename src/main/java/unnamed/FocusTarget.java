package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

/**
 * A focus target node (Compose's FocusTargetNode): a node of its layout node's chain with a focus
 * state. node is the node itself, layout the layout node that holds it.
 */
public class FocusTarget extends UiNode {
    public final UiNode node = this;
    public TreeNode layout;
    public FocusStateImpl focusState = FocusStateImpl.Inactive;

    public FocusTarget() {
        this.kindSet = 0x400;
        this.aggregateKindSet = 0x400;
    }

    public FocusStateImpl focusStatus() {
        return this.focusState;
    }

    /**
     * Re-checks the target after its focus properties changed: a detached target cannot hold
     * focus, so it falls back to Inactive.
     */
    public void invalidateFocus() {
        if (!this.attached && this.focusState != FocusStateImpl.Inactive) {
            this.focusState = FocusStateImpl.Inactive;
        }
    }

    /** The focus state of a focus owner's target (its root target); Inactive for anything else. */
    public static FocusStateImpl resolve(Object target) {
        return target instanceof FocusTarget ? ((FocusTarget) target).focusStatus() : FocusStateImpl.Inactive;
    }
}
