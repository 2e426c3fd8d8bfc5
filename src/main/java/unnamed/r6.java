package unnamed;

/**
 * An ML Kit telemetry record, registered under its encoder {@link sh5} in
 * AndroidCompat.registerAdapters. ML Kit is not served here, so the record has no fields.
 */
public final class r6 {
}
