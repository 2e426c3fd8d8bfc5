package unnamed;

/** The marker of a lazy value not yet computed. */
public final class LockDefaults {
    public static final LockDefaults INSTANCE = new LockDefaults();

    private LockDefaults() {
    }

    @Override
    public String toString() {
        return "Lazy value not initialized yet.";
    }
}
