/*
 * Converts Strings to and from UTF-8 bytes in two shapes. lift and lower move a whole
 * RustBuffer.ByValue holding only the bytes, while read and write use a shared ByteBuffer with a
 * 4-byte byte-count prefix. Encoding fails on malformed input such as an unpaired surrogate,
 * whereas decoding with the String constructor substitutes replacement characters.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import unnamed.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();
    private FfiConverterString() {}

  public String lift(final RustBuffer.ByValue rbuf) {
    rbuf.getClass();
    try {
      // rbuf is freed in the finally block whether or not copying succeeds, so it must not be used
      // after lift returns.
      byte[] byteArr = new byte[(int) rbuf.len];
      rbuf.asByteBuffer().get(byteArr);
      return new String(byteArr, Charsets.UTF_8);
    } finally {
      RustBuffer.Companion.free$telnoro_core_crypto_release(rbuf);
    }
  }

  @Override
  public String liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverter.super.liftFromRustBuffer(value);
  }

  public String read(final ByteBuffer buf) {
    buf.getClass();
    byte[] byteArr = new byte[buf.getInt()];
    buf.get(byteArr);
    return new String(byteArr, Charsets.UTF_8);
  }

  public RustBuffer.ByValue lower(final String value) {
    value.getClass();
    final ByteBuffer allocBuffer = toUtf8(value);
    RustBuffer.ByValue buf =
        RustBuffer.Companion.alloc_VKZWuLQ$telnoro_core_crypto_release(allocBuffer.limit());
    buf.asByteBuffer().put(allocBuffer);
    return buf;
  }

  /** Encodes as UTF-8, failing on malformed input. */
  public ByteBuffer toUtf8(final String value) {
    try {
      value.getClass();
      final ByteBuffer byteBuf = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
          .encode(CharBuffer.wrap(value));
      byteBuf.getClass();
      return byteBuf;
    } catch (CharacterCodingException e) {
      throw sneakyThrow(e);
    }
  }

  public void write(final String value, final ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    final ByteBuffer byteBuf = toUtf8(value);
    // The prefix is the encoded byte count, so "é" writes 2 and then its two bytes.
    buf.putInt(byteBuf.limit());
    buf.put(byteBuf);
  }

  /** Worst case of 3 UTF-8 bytes per char + 4-byte length prefix. */
  public long allocationSize_I7RO_PI(final String value) {
    value.getClass();
    // Example: "é" reserves 1 × 3 + 4 = 7 bytes, though write uses 6. A surrogate pair counts as 2
    // chars, so its 4 UTF-8 bytes fit as well.
    return (((long) value.length()) * 3L) + 4L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final String value) {
    return FfiConverter.super.lowerIntoRustBuffer(value);
  }

  /** Rethrows a checked exception unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(e); the method never
    // returns normally.
    throw (T) thrown;
  }
}
