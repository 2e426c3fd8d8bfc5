package unnamed;

/** Rectangles from an offset and a size. */
public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static Object create(long offset, long size) {
        return new Value(offset, size);
    }
}
