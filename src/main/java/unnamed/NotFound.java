package unnamed;

/** No barcode (or no part of one) was found where it was looked for. */
public final class NotFound extends Exception {
    private static final NotFound INSTANCE = new NotFound();

    private NotFound() {
        super(null, null, false, false);
    }

    /** The shared instance: it carries no stack trace, as the scan loop throws it often. */
    public static NotFound get() {
        return INSTANCE;
    }
}
