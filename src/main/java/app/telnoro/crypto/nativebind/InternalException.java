package app.telnoro.crypto.nativebind;

/**
 * This is a checked exception, so callers must catch or declare it.
 */
public final class InternalException extends Exception {
  public InternalException(String message) {
    super(message);
  }
}
