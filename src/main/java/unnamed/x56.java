package unnamed;

/**
 * A record type that AndroidCompat.registerAdapters registers under its encoder {@link ScopedAdapterRegistry}; ML Kit
 * is not served here, so the record carries no fields.
 */
public final class x56 {
}
