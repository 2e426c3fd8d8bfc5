/*
 * Serializes InboundSession as a session handle followed by the plaintext byte array, using the
 * session converter for the first field and the byte-array converter for the second. read, write
 * and allocationSize all keep this field order, so the summed size matches exactly what write
 * emits.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

public final class FfiConverterTypeInboundSession
    implements FfiConverterRustBuffer<InboundSession> {
  public static final FfiConverterTypeInboundSession INSTANCE =
      new FfiConverterTypeInboundSession();

  private FfiConverterTypeInboundSession() {
  }

  @Override
  public long allocationSize_I7RO_PI(InboundSession value) {
    long sizeForField1 = FfiConverterTypeOlmSession.INSTANCE.allocationSize_I7RO_PI(value.getSession());
    long sizeForField2 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPlaintext());
    return sizeForField1 + sizeForField2;
  }

  @Override
  public InboundSession read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the session handle is consumed from the buffer
    // before the plaintext bytes, mirroring write.
    return new InboundSession(
        FfiConverterTypeOlmSession.INSTANCE.read(buf),
        FfiConverterByteArray.INSTANCE.read(buf)
    );
  }

  @Override
  public void write(InboundSession value, ByteBuffer buf) {
    FfiConverterTypeOlmSession.INSTANCE.write(value.getSession(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getPlaintext(), buf);
  }
}
