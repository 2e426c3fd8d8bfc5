package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

/** A focus owner (Compose's FocusOwnerImpl): the root target and the target holding focus. */
public final class FocusController {
    public final FocusTarget root;
    private FocusTarget active;

    public FocusController(FocusTarget root) {
        this.root = root;
    }

    /** The target that holds focus, or null. */
    public FocusTarget activeTarget() {
        return this.active;
    }

    /** Moves focus to target (null clears it); the root becomes ActiveParent while a child is focused. */
    public void setActiveTarget(FocusTarget target) {
        if (this.active != null && this.active != target) {
            this.active.focusState = FocusStateImpl.Inactive;
        }
        this.active = target;
        if (target != null) {
            target.focusState = FocusStateImpl.Active;
            if (target != this.root) {
                this.root.focusState = FocusStateImpl.ActiveParent;
            }
        } else {
            this.root.focusState = FocusStateImpl.Inactive;
        }
    }

    /** Clears focus: no target is active and every target left holding a state is Inactive. */
    public void clearFocus() {
        setActiveTarget(null);
    }
}
