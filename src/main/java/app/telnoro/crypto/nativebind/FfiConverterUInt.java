/*
 * Converts UInt values to and from a 32-bit int, either as a direct Integer or as four bytes in a
 * buffer. The suffixed methods work on the raw int, and the interface methods wrap or unwrap UInt
 * around them. The int passes through unchanged, so an unsigned value above Integer.MAX_VALUE
 * travels as a negative int with the same bits.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

import unnamed.UInt;

public final class FfiConverterUInt implements FfiConverter<UInt, Integer> {
  public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

  private FfiConverterUInt() {
  }

  public long allocationSize_j8A87jM(int value) {
    // Every value takes the same four bytes, whatever its size.
    return 4L;
  }

  @Override
  public long allocationSize_I7RO_PI(UInt value) {
    return allocationSize_j8A87jM(value.value);
  }

  @Override
  public UInt lift(Integer value) {
    int wrappedValue = lift_OGnWXxg(value.intValue());
    return new UInt(wrappedValue);
  }

  public int lift_OGnWXxg(int value) {
    return value;
  }

  @Override
  public UInt liftFromRustBuffer(RustBuffer.ByValue value) {
    int lifted = liftFromRustBuffer_OGnWXxg(value);
    return new UInt(lifted);
  }

  public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue value) {
    // Uses the interface default to obtain a UInt, then takes its int field.
    return FfiConverter.super.liftFromRustBuffer(value).value;
  }

  public Integer lower_WZ4Q5Ns(int value) {
    return value;
  }

  @Override
  public Integer lower(UInt value) {
    return lower_WZ4Q5Ns(value.value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UInt value) {
    return lowerIntoRustBuffer_WZ4Q5Ns(value.value);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
    // Wraps the int back into a UInt so the interface default can build the buffer form.
    return FfiConverter.super.lowerIntoRustBuffer(new UInt(value));
  }

  public void write_qim9Vi0(int value, ByteBuffer buf) {
    // Writes the four bytes in the buffer's current byte order; read_OGnWXxg reads them back the
    // same way.
    buf.putInt(value);
  }

  @Override
  public void write(UInt value, ByteBuffer buf) {
    write_qim9Vi0(value.value, buf);
  }

  public int read_OGnWXxg(ByteBuffer buf) {
    int value = buf.getInt();
    int wrappedValue = lift_OGnWXxg(value);
    return wrappedValue;
  }

  @Override
  public UInt read(ByteBuffer buf) {
    int ui = read_OGnWXxg(buf);
    return new UInt(ui);
  }
}
