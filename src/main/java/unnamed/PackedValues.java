package unnamed;

/** Packed two-int values: UNSPECIFIED is the empty range at 0 (Compose's TextRange.Zero). */
public final class PackedValues {
    public static final long UNSPECIFIED = 0L;

    private PackedValues() {
    }
}
