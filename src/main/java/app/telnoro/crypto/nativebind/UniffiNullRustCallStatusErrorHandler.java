/*
 * Handles CALL_ERROR from functions that declare no error type: lift frees the buffer unread and
 * returns a generic InternalException.
 */
package app.telnoro.crypto.nativebind;

public final class UniffiNullRustCallStatusErrorHandler
    implements UniffiRustCallStatusErrorHandler<InternalException>
{
  public static final UniffiNullRustCallStatusErrorHandler INSTANCE
      = new UniffiNullRustCallStatusErrorHandler();

  private UniffiNullRustCallStatusErrorHandler() {
  }

  @Override
  public InternalException lift(RustBuffer.ByValue errorBuf) {
    errorBuf.getClass();
    RustBuffer.ByValue uniffiRustBuffer = errorBuf;
    RustBuffer.Companion.free$telnoro_core_crypto_release(uniffiRustBuffer);
    return new InternalException("Unexpected CALL_ERROR");
  }
}
