package unnamed;

/** Layout coordinates: where other coordinates lie relative to these, and the size (packed ints). */
public interface Coordinates {
    /** The position of the point at offset (packed floats) in other, relative to these coordinates. */
    long positionOf(Coordinates other, long offset);

    /** The size of the layout (width high, height low, as ints). */
    long offset();
}
