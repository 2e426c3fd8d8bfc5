package app.telnoro.crypto.nativebind;

/**
 * Unchecked, as in Kotlin: the bindings throw it without declaring it.
 */
public final class InternalException extends RuntimeException {
  public InternalException(String message) {
    super(message);
  }
}
