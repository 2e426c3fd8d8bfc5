/*
 * Answers every constraint call by handing it to a NetworkMeteredController built over the tracker
 * of the given network-state source, so this class adds no logic of its own to WorkManager's
 * metered-network check.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/** WorkManager's network metered constraint controller over the network-state tracker. */
public final class WifiFilter implements ConstraintController {
    private final ConstraintController controller;

    /**
     * The tracker reference is taken once here; a later change to the source's tracker field does
     * not reach this controller.
     */
    public WifiFilter(FilterSource networkState) {
        this.controller = new NetworkMeteredController(networkState.tracker);
    }

    /**
     * The flow comes straight from the inner controller, with nothing added or filtered.
     */
    @Override
    public Flow<ConstraintsState> track(Constraints constraints) {
        return controller.track(constraints);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return controller.hasConstraint(workSpec);
    }

    @Override
    public boolean isCurrentlyConstrained(WorkSpec workSpec) {
        return controller.isCurrentlyConstrained(workSpec);
    }
}
