package unnamed;

/**
 * An entity insert adapter of WorkManager's DAOs, chosen by kind; kind 1 writes a Preference row
 * (key, long value), replacing the row of the same key.
 */
public final class RecordCache {
    public final int kind;

    public RecordCache(int kind) {
        this.kind = kind;
    }

    /** The insert statement of this kind's entity. */
    public String createQuery() {
        if (kind == 1) {
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
        throw new IllegalArgumentException("No insert adapter of kind " + kind);
    }
}
