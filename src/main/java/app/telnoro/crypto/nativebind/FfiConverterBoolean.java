/*
 * Converts Boolean values to and from a single byte, 1 for true and 0 for false. The boxed
 * overrides unbox and call the primitive overloads, so a null Boolean throws NullPointerException.
 * The RustBuffer conversions use the interface defaults.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
  public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();
  private FfiConverterBoolean() {}

  @Override
  public long allocationSize_I7RO_PI(final Boolean value) {
    return allocationSize_I7RO_PI(value.booleanValue());
  }

  @Override
  public Boolean lift(final Byte value) {
    return lift(value.byteValue());
  }

  @Override
  public Boolean liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public Byte lower(final Boolean value) {
    return lower(value.booleanValue());
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final Boolean value) {
    return lowerIntoRustBuffer(value.booleanValue());
  }

  /** Convert to bytes. */
  public void write(final boolean value, final ByteBuffer buf) {
    // Goes through lower, so the stored byte is 1 or 0; read goes through lift, so it accepts any
    // byte.
    buf.put(lower(value).byteValue());
  }

  /** Read bytes to Kotlin value. */
  public Boolean read(final ByteBuffer buf) {
    return lift(buf.get());
  }

  /** Size allocated for converting to bytes. */
  public long allocationSize_I7RO_PI(final boolean value) {
    // Every boolean takes exactly one byte, whatever its value.
    return 1L;
  }


  /** Convert to byte. */
  public Byte lower(final boolean value) {
    return value ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0);
  }

  public Boolean lift(final byte value) {
    final byte raw = value;
    // Any nonzero byte reads as true, so 2 or -1 lift to true just as 1 does.
    return raw != (byte) 0;
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(final boolean value) {
    return FfiConverter.super.lowerIntoRustBuffer(value);
  }

  @Override
  public void write(final Boolean value, final ByteBuffer buf) {
    write(value.booleanValue(), buf);
  }
}
