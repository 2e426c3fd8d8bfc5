package unnamed;

/** Ordinal lookup table of the spring spec's `when` over its modes. */
public final class SwitchTables {
    public static final int[] ORDINALS = {1, 2};

    private SwitchTables() {
    }
}
