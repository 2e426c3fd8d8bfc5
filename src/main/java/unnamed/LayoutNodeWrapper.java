package unnamed;

/**
 * The bring-into-view side of a scrollable container (Compose's ContentInViewNode): where it is
 * placed, the queued requests, the focused child's bounds, and the scroll delta that brings the
 * newest request into view.
 */
public final class LayoutNodeWrapper {
    /** Packed position of the container once placed; -1 until then. */
    public long anchorKey = -1L;
    /** Packed size of the viewport (float bits). */
    public long viewportSize;
    public final RequestStack stack = new RequestStack();
    public boolean focusPending;
    public Runner focusedBounds;
    /** True for vertical scrolling, false for horizontal. */
    public final boolean vertical;

    public LayoutNodeWrapper(boolean vertical) {
        this.vertical = vertical;
    }

    public Object findAnchor() {
        return anchorKey;
    }

    /** Offset of the target relative to the anchor (packed x/y floats), shifted by extra. */
    public long computeOffset(Bounds target, Object anchor, long extra) {
        long position = anchor instanceof Long ? (Long) anchor : 0L;
        float x = Float.intBitsToFloat((int) (position >> 32)) + Float.intBitsToFloat((int) (extra >> 32));
        float y = Float.intBitsToFloat((int) position) + Float.intBitsToFloat((int) extra);
        return pack(x, y);
    }

    /** Whether bounds lie fully inside the viewport, allowing the given packed slack. */
    public static boolean isInView(LayoutNodeWrapper wrapper, Bounds bounds, long offset, long slack, int mask) {
        float width = Float.intBitsToFloat((int) (wrapper.viewportSize >> 32));
        float height = Float.intBitsToFloat((int) wrapper.viewportSize);
        float sx = (mask & 1) != 0 ? 0f : Float.intBitsToFloat((int) (slack >> 32));
        float sy = (mask & 2) != 0 ? 0f : Float.intBitsToFloat((int) slack);
        return bounds.left >= -sx && bounds.top >= -sy && bounds.right <= width + sx && bounds.bottom <= height + sy;
    }

    /** The scroll distance that brings the newest queued request (or the focused child) into view. */
    public float computeDelta(OffsetSource source, long extra) {
        Bounds target = null;
        ItemVector requests = stack.items;
        if (requests.size > 0) {
            target = (Bounds) ((PendingRequest) requests.content[requests.size - 1]).boundsProvider.execute();
        }
        if (target == null && focusPending && focusedBounds != null) {
            target = (Bounds) focusedBounds.execute();
        }
        if (target == null) {
            return 0f;
        }
        long size = source.getViewportSize();
        float leading = vertical ? target.top : target.left;
        float trailing = vertical ? target.bottom : target.right;
        float container = vertical ? Float.intBitsToFloat((int) size) : Float.intBitsToFloat((int) (size >> 32));
        if (leading >= 0f && trailing <= container) {
            return 0f;
        }
        if (leading < 0f && trailing > container) {
            return 0f;
        }
        return Math.abs(leading) < Math.abs(trailing - container) ? leading : trailing - container;
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
