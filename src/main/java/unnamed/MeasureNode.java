package unnamed;

/** A node measured by its policy; the last result is kept. */
public final class MeasureNode {
    public final Policy measurePolicy;
    public Object measured;

    public MeasureNode(Policy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    /** Measures for a size and layout direction. */
    public interface Policy {
        Object measure(long size, Object layoutDirection, MeasureScope scope);
    }
}
