package unnamed;

/**
 * A record type that AndroidCompat.registerAdapters registers under its encoder {@link ju5}; ML Kit
 * is not served here, so the record carries no fields.
 */
public final class ba6 {
}
