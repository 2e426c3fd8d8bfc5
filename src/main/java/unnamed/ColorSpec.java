package unnamed;

import java.util.List;

/**
 * A striped flag: its stripe colours from the top (or the left), their relative widths (null
 * for equal stripes), and whether the stripes run vertically. The third constructor argument is
 * the flag set that Kotlin's defaults left: bit 2 set keeps the default horizontal stripes.
 */
public final class ColorSpec {
    public final List<ColorStop> stops;
    public final List<Integer> weights;
    public final boolean vertical;

    public ColorSpec(List stops, List weights, int defaults) {
        this.stops = stops;
        this.weights = weights;
        this.vertical = (defaults & 2) == 0;
    }
}
