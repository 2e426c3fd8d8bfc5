/*
 * Encodes byte arrays as a 4-byte int length followed by the raw bytes, and reads them back in the
 * same layout. The RustBuffer conversions use the interface defaults.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
  public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();
    private FfiConverterByteArray() {}

  @Override
  public byte[] liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  public byte[] read(final ByteBuffer buf) {
    // The length comes from the buffer. A negative value throws NegativeArraySizeException, and
    // fewer remaining bytes than it names throws BufferUnderflowException.
    byte[] byteArr = new byte[buf.getInt()];
    buf.get(byteArr);
    return byteArr;
  }

  public void write(final byte[] value,final  ByteBuffer buf) {
    buf.putInt(value.length);
    buf.put(value);
  }

  /** @return size of the byte array + 4-byte length prefix. */
  public long allocationSize_I7RO_PI(final byte[] value) {
    value.getClass();
    // Example: a 10-byte array needs 10 + 4 = 14 bytes.
    return (value).length + 4L;
  }

  @Override
  public RustBuffer.ByValue lower(final byte[] value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final byte[] value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public byte[] lift(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }
}
