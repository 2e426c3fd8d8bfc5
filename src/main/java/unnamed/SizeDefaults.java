package unnamed;

/** The base size, in dp, that default styles are built on. */
public final class SizeDefaults {
    public static final float BASE = 16.0F;

    private SizeDefaults() {
    }
}
