package unnamed;

/**
 * The scroll observation of one node for accessibility: its start and end animated positions,
 * the values last seen, and the id of the node.
 */
public final class ZoomState {
    public final Object targetId;
    public AnimatedFloat startAnim;
    public AnimatedFloat endAnim;
    public Float startValue;
    public Float endValue;

    public ZoomState(Object targetId) {
        this.targetId = targetId;
    }
}
