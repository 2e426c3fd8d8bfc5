package unnamed;

/**
 * The account changed while an identity recovery was being committed (the device's e-mail or
 * user id no longer matches the recovery's), so nothing was written for it.
 */
public final class RecoveryStateException extends AccountMismatchException {
    public RecoveryStateException() {
        super();
    }
}
