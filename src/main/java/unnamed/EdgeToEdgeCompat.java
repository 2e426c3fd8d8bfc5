package unnamed;

/** The system-bar implementation for this SDK level, picked once. */
public final class EdgeToEdgeCompat {
    public static SystemBarStyle impl;

    private EdgeToEdgeCompat() {
    }
}
