package unnamed;

/** A value with its lower bound and a start: the default of a float range state. */
public final class RangeValue {
    public final float lower;
    public final float value;
    public final float start;

    public RangeValue(float lower, float value, float start) {
        this.lower = lower;
        this.value = value;
        this.start = start;
    }
}
