package unnamed;

/**
 * The process-wide Olm crypto store that is open now (null when none is). Whoever opens the shared
 * store keeps it in holder; a wipe closes it and clears holder, both while synchronized on holder.
 */
public final class DatabaseRegistry {
    public static final RefHolder holder = new RefHolder();

    private DatabaseRegistry() {
    }
}
