package unnamed;

/** A shape that gives its outline for a size (packed width/height, float bits), layout direction and density. */
public interface ShapeSource {
    OutlineHolder createOutline(long size, Object layoutDirection, Object density);

    /** The rectangle shape: its outline covers the whole size. */
    ShapeSource RECTANGLE = (size, layoutDirection, density) -> new OutlineHolder(new Bounds(0f, 0f,
            Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
}
