package unnamed;

import app.telnoro.crypto.nativebind.InternalException;

/**
 * Tells failures that make the crypto store unusable in this process from ordinary ones: the
 * native library could not be linked or loaded (LinkageError: UnsatisfiedLinkError,
 * NoClassDefFoundError, ExceptionInInitializerError), or the native side failed internally
 * (InternalException: a panic or a binding mismatch). The cause chain is searched too.
 */
public final class ErrorClassifier {
    private ErrorClassifier() {
    }

    public static boolean isFatal(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof LinkageError || t instanceof InternalException) {
                return true;
            }
        }
        return false;
    }
}
