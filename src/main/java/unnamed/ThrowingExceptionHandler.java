/*
 * Exception handler whose handleException never returns: throw null raises NullPointerException
 * for every error it receives.
 */
package unnamed;

public final class ThrowingExceptionHandler extends ExceptionHandler {
    @Override
    public final boolean handleException(Throwable error) {
        throw null;
    }
}
