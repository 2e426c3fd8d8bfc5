/*
 * Serializes IdentityKeys to and from a byte buffer as two strings in a fixed order, the
 * Curve25519 key first and then the Ed25519 key, using the shared string converter for each.
 * allocationSize returns the sum of both string sizes, so a buffer can be sized before write.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterTypeIdentityKeys implements FfiConverterRustBuffer<IdentityKeys> {
  public static final FfiConverterTypeIdentityKeys INSTANCE = new FfiConverterTypeIdentityKeys();

  private FfiConverterTypeIdentityKeys() {
  }

  @Override
  public long allocationSize_I7RO_PI(IdentityKeys value) {
    long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCurve25519());
    long sizeForField2 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEd25519());
    return sizeForField1 + sizeForField2;
  }

  @Override
  public IdentityKeys read(ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the first string read fills the
    // Curve25519 slot, matching write; changing either order would silently swap the two keys.
    return new IdentityKeys(
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf)
    );
  }

  @Override
  public void write(IdentityKeys value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getCurve25519(), buf);
    FfiConverterString.INSTANCE.write(value.getEd25519(), buf);
  }
}
