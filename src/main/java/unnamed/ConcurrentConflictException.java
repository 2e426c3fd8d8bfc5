package unnamed;

import android.util.AndroidRuntimeException;

/**
 * Thrown when a fragment lifecycle override did not call through to super (the fragment
 * library's SuperNotCalledException, which is not public there).
 */
public final class ConcurrentConflictException extends AndroidRuntimeException {
    public ConcurrentConflictException(String message) {
        super(message);
    }
}
