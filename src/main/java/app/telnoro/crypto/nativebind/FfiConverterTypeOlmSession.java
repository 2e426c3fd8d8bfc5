/*
 * Converts OlmSession objects to and from the 64-bit native handle that stands for them, either
 * directly as a Long or inside a buffer through putLong and getLong.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOlmSession implements
    FfiConverter<OlmSession,Long> {
  public static final FfiConverterTypeOlmSession INSTANCE = new FfiConverterTypeOlmSession();

  private FfiConverterTypeOlmSession() {
  }

  // A handle is always written as a single 64-bit value.
  @Override
  public long allocationSize_I7RO_PI(OlmSession value) {
    return 8L;
  }

  @Override
  public OlmSession lift(Long value) {
    // Unboxes and delegates to the primitive overload; a null Long throws NullPointerException
    // here.
    return lift(value.longValue());
  }

  public OlmSession lift(long handle) {
    return new OlmSession(UniffiWithHandle.INSTANCE, handle);
  }

  public Long lower(OlmSession value) {
    // write stores whatever uniffiCloneHandle returns, while read wraps the stored long in a new
    // OlmSession as it is.
    return value.uniffiCloneHandle();
  }

  @Override
  public OlmSession read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(OlmSession value, ByteBuffer buf) {
    buf.putLong((Long) lower(value));
  }
}
