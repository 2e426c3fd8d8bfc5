package unnamed;

/** A baseline shift as a multiple of the ascent (0.5 superscript, -0.5 subscript). */
public final class BaselineShiftData {
    public final float multiplier;

    public BaselineShiftData(float multiplier) {
        this.multiplier = multiplier;
    }
}
