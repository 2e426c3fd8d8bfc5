package unnamed;

/** Layout coordinates: the packed position (float bits) of a layout in its window. */
public interface Coordinates {
    long positionInWindow();
}
