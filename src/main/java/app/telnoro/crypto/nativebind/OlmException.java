/*
 * Defines the checked exceptions for errors that native Olm calls report through their call
 * status. ErrorHandler turns an error buffer into an OlmException by lifting it through
 * FfiConverterTypeOlmError, and the three final subclasses are the concrete cases.
 */
package app.telnoro.crypto.nativebind;

import unnamed.ConstructorMarker;

public abstract class OlmException extends Exception {

    /**
     * OlmAccount passes this shared instance to uniffiCheckCallStatus after each native method
     * call.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);

    public OlmException(ConstructorMarker marker) {
        this();
    }

    private OlmException() {
    }

    /**
     * Implements the status handler contract for OlmException, so error buffers are converted
     * instead of reported as generic failures.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<OlmException> {
        public ErrorHandler(ConstructorMarker marker) {
            this();
        }

        @Override
        public OlmException lift(RustBuffer.ByValue status) {
            return (OlmException) ((FfiConverterRustBuffer) FfiConverterTypeOlmError.INSTANCE).lift(status);
        }

        private ErrorHandler() {
        }
    }

    public static final class InvalidInput extends OlmException {
        public InvalidInput() {
            super(null);
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            // Each subclass reports an empty message, so callers tell errors apart by their type.
            return "";
        }
    }

    public static final class InvalidPickle extends OlmException {
        public InvalidPickle() {
            super(null);
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return "";
        }
    }

    public static final class OperationFailed extends OlmException {
        public OperationFailed() {
            super(null);
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return "";
        }
    }
}
