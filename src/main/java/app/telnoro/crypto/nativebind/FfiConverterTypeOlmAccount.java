/*
 * Converts OlmAccount objects to and from the 64-bit native handle that stands for them, either
 * directly as a Long or inside a buffer through putLong and getLong.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOlmAccount implements
    FfiConverter<OlmAccount,Long> {
  public static final FfiConverterTypeOlmAccount INSTANCE = new FfiConverterTypeOlmAccount();

  private FfiConverterTypeOlmAccount() {
  }

  // A handle is always written as a single 64-bit value.
  @Override
  public long allocationSize_I7RO_PI(OlmAccount value) {
    return 8L;
  }

  @Override
  public OlmAccount lift(Long value) {
    // Unboxes and delegates to the primitive overload; a null Long throws NullPointerException
    // here.
    return lift(value.longValue());
  }

  public OlmAccount lift(long handle) {
    return new OlmAccount(UniffiWithHandle.INSTANCE, handle);
  }

  public Long lower(OlmAccount value) {
    // write stores whatever uniffiCloneHandle returns, while read wraps the stored long in a new
    // OlmAccount as it is.
    return value.uniffiCloneHandle();
  }

  @Override
  public OlmAccount read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(OlmAccount value, ByteBuffer buf) {
    buf.putLong((Long) lower(value));
  }
}
