/*
 * Checked exception carrying an AuthErrorKind reason and no message.
 */
package unnamed;

public final class RecognitionException extends Exception {

    public final AuthErrorKind reason;

    public RecognitionException(AuthErrorKind reason) {
        this.reason = reason;
    }
}
