package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * Compose's FocusInvalidationManager: the focus targets and focus-event nodes whose state must be
 * recomputed, gathered until the next apply; SwitchedTask opcode 7 (invalidateNodes) recomputes
 * them and clears scheduled.
 */
public final class FocusInvalidator {
    public final MutableScatterSet<Object> focusTargets = new MutableScatterSet<>(16);
    public final MutableScatterSet<Object> eventNodes = new MutableScatterSet<>(16);
    public final FocusController controller;
    public boolean scheduled;

    public FocusInvalidator(FocusController controller) {
        this.controller = controller;
    }

    /** Queues a focus target; returns true when a run of the invalidation must be scheduled. */
    public boolean scheduleTarget(FocusTarget target) {
        this.focusTargets.add(target);
        return schedule();
    }

    /** Queues a focus-event node; returns true when a run of the invalidation must be scheduled. */
    public boolean scheduleEventNode(FocusStateListener node) {
        this.eventNodes.add(node);
        return schedule();
    }

    private boolean schedule() {
        if (this.scheduled) {
            return false;
        }
        this.scheduled = true;
        return true;
    }
}
