package unnamed;

/** One stripe colour of a language flag, as a packed Compose Color value. */
public final class ColorStop {
    /** White stripes. */
    public static final long NEUTRAL = ColorConversions.fromArgb(0xFFFFFFFFL);
    /** Black stripes. */
    public static final long BASE = ColorConversions.fromArgb(0xFF000000L);

    public final long color;

    public ColorStop(long color) {
        this.color = color;
    }
}
