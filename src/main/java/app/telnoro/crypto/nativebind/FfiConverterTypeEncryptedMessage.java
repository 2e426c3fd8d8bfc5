/*
 * Encodes an EncryptedMessage as its message type via FfiConverterUInt, followed by its body as a
 * length-prefixed byte array, and reads the two back in that order. The whole-value RustBuffer
 * conversions use the interface defaults.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEncryptedMessage
    implements FfiConverterRustBuffer<EncryptedMessage> {
  public static final FfiConverterTypeEncryptedMessage INSTANCE =
      new FfiConverterTypeEncryptedMessage();
    private FfiConverterTypeEncryptedMessage() {}

  @Override
  public EncryptedMessage lift(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }

  @Override
  public EncryptedMessage liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  public EncryptedMessage read(final ByteBuffer buf) {
    // Reads in the same order as write, type first and then body; changing either side alone would
    // misparse the bytes that follow.
    return new EncryptedMessage(
        FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
        FfiConverterByteArray.INSTANCE.read(buf), null);
  }

  public void write(final EncryptedMessage value, final ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getMessageType_pVg5ArA(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getBody(), buf);
  }

  public long allocationSize_I7RO_PI(final EncryptedMessage value) {
    value.getClass();
    // The size is the type's size plus the body length plus 4; for example, a 20-byte body adds
    // 24.
    return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getMessageType_pVg5ArA())
        + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getBody());
  }

  @Override
  public RustBuffer.ByValue lower(final EncryptedMessage value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final EncryptedMessage value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }
}
