package unnamed;

/** One entry of the flag table: a language key and its flag (a ColorSpec or an animated special). */
public final class SchemeEntry {
    public final String key;
    public final Object value;

    public SchemeEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
