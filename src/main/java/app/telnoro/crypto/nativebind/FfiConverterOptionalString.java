/*
 * Encodes a nullable String as a flag byte, 0 for null and 1 for present. A present value is
 * followed by the length-prefixed UTF-8 form that FfiConverterString writes.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();
    private FfiConverterOptionalString() {}

  @Override
  public String liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  public String read(final ByteBuffer buf) {
    // Any nonzero flag is read as present, not only 1.
    if (buf.get() == 0) {
      return null;
    } else {
      return FfiConverterString.INSTANCE.read(buf);
    }
  }

  public void write(final String value, final ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    // The flag lets read tell null from an empty string, which still writes a zero length after
    // it.
    buf.put((byte) 1);
    FfiConverterString.INSTANCE.write(value, buf);
  }

  /** @return 1 flag byte + size of value (if any) */
  public long allocationSize_I7RO_PI(final String value) {
    if (value == null) return 1L;
    // Example: "ab" gives (2 × 3 + 4) + 1 = 11, an upper bound because FfiConverterString reserves
    // 3 bytes per char.
    return  FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value)
        + 1L;
  }

  @Override
  public RustBuffer.ByValue lower(final String value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final String value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public String lift(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }
}
