/*
 * Cancellation raised when a wait times out; e.g. 500 gives "Timed out waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WaitTimeoutException extends CancellationException {
    public WaitTimeoutException(long timeMillis) {
        super("Timed out waiting for " + timeMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs the shared empty trace instead of capturing one.
        setStackTrace(StringResources.EMPTY_STACK_TRACE);
        return this;
    }
}
