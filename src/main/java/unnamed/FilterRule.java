/*
 * Wraps one of WorkManager's constraint controllers, built on a FilterSource's tracker, and
 * delegates every ConstraintController method to it. The kind of constraint is therefore fixed at
 * construction by code.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/**
 * A tracker-backed WorkManager constraint controller chosen by code: 0 battery charging, 1 battery
 * not low, 2 network connected, 3 network unmetered, 4 storage not low.
 */
public final class FilterRule implements ConstraintController {
    public final int code;
    private final ConstraintController controller;

    public FilterRule(FilterSource source, int code) {
        this.code = code;
        // Any code other than 0 to 3 falls to the default, so both 4 and unknown codes give a
        // storage-not-low controller.
        switch (code) {
            case 0:
                this.controller = new BatteryChargingController(source.tracker);
                break;
            case 1:
                // Code 1 requires the source's tracker to be a BatteryNotLowTracker; any other
                // tracker makes this cast throw ClassCastException.
                this.controller = new BatteryNotLowController((BatteryNotLowTracker) source.tracker);
                break;
            case 2:
                this.controller = new NetworkConnectedController(source.tracker);
                break;
            case 3:
                this.controller = new NetworkUnmeteredController(source.tracker);
                break;
            default:
                this.controller = new StorageNotLowController(source.tracker);
                break;
        }
    }

    @Override
    public Flow<ConstraintsState> track(Constraints constraints) {
        // Tracking, constraint checks and the current state all come from the chosen controller,
        // with no logic added here.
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
