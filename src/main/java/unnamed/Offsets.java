package unnamed;

/** Compose's Offset companion as the packing reads it: its stability flag (0). */
public final class Offsets {
    public static final int UNSPECIFIED = 0;

    private Offsets() {
    }
}
