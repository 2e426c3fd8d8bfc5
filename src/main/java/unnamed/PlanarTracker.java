package unnamed;

/** Velocity tracking in two dimensions (Compose's VelocityTracker): one axis tracker each for x and y. */
public final class PlanarTracker {
    public final AxisTracker xAxis = new AxisTracker();
    public final AxisTracker yAxis = new AxisTracker();
}
