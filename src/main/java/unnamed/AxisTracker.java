package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/** Velocity tracking along one axis, handing on to Compose's VelocityTracker1D. */
public final class AxisTracker {
    public final VelocityTracker1D tracker = new VelocityTracker1D(false);

    public void addDataPoint(long timeMillis, float position) {
        tracker.addDataPoint(timeMillis, position);
    }

    /** The tracked velocity, clamped to plus or minus maximumVelocity. */
    public float velocityFor(float maximumVelocity) {
        return tracker.calculateVelocity(maximumVelocity);
    }
}
