/*
 * Wraps WorkManager's network-request constraint controller and forwards each of the three
 * controller calls to it unchanged, so callers get the library's behaviour under this type.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.work.Constraints;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.NetworkRequestConstraintController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/** WorkManager's NetworkRequest-based constraint controller (API 28 and up), its default 1000 ms request timeout. */
public final class ConnectivityFilter implements ConstraintController {
    private final ConstraintController controller;

    public ConnectivityFilter(ConnectivityManager connectivityManager) {
        // The second argument is the network request timeout, in milliseconds.
        this.controller = new NetworkRequestConstraintController(connectivityManager, 1000L);
    }

    @Override
    public Flow<ConstraintsState> track(Constraints constraints) {
        // The flow is the wrapped controller's own, so its timing and cancellation apply as they
        // are.
        return controller.track(constraints);
    }

    /**
     * Both checks defer to the wrapped controller and add no rule of their own.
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
