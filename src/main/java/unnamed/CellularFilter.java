/*
 * Wraps WorkManager's NetworkNotRoamingController over the tracker taken from networkState.
 * Tracking, applicability and the current-constraint check are all passed straight through, so
 * work asking for a network that is not roaming waits on this tracker's states.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/** WorkManager's network not roaming constraint controller over the network-state tracker. */
public final class CellularFilter implements ConstraintController {
    private final ConstraintController controller;

    public CellularFilter(FilterSource networkState) {
        this.controller = new NetworkNotRoamingController(networkState.tracker);
    }

    @Override
    public Flow<ConstraintsState> track(Constraints constraints) {
        return controller.track(constraints);
    }

    /**
     * True for work specs whose constraints require NetworkType.NOT_ROAMING, as WorkManager's
     * controller decides.
     */
    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return controller.hasConstraint(workSpec);
    }

    @Override
    public boolean isCurrentlyConstrained(WorkSpec workSpec) {
        return controller.isCurrentlyConstrained(workSpec);
    }
}
