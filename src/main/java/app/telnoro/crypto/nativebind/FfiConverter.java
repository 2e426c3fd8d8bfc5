package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves one Kotlin type across the FFI. lift and lower convert to and from the FFI type, read and
 * write work on a buffer of serialized values, big-endian as the native side writes them.
 */
public interface FfiConverter<KotlinType, FfiType> {

  KotlinType lift(FfiType value);

  FfiType lower(KotlinType value);

  KotlinType read(ByteBuffer buf);

  /** An upper bound of the bytes that write needs. */
  long allocationSize_I7RO_PI(KotlinType value);

  void write(KotlinType value, ByteBuffer buf);

  /**
   * Serializes value into a new buffer whose len is the bytes actually written. On failure the
   * buffer is freed before the error propagates.
   */
  default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
    RustBuffer.ByValue rbuf =
        RustBuffer.Companion.alloc_VKZWuLQ$telnoro_core_crypto_release(allocationSize_I7RO_PI(value));
    try {
      ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity);
      bbuf.order(ByteOrder.BIG_ENDIAN);
      write(value, bbuf);
      rbuf.writeField("len", (long) bbuf.position());
      return rbuf;
    } catch (Throwable e) {
      RustBuffer.Companion.free$telnoro_core_crypto_release(rbuf);
      throw e;
    }
  }

  /** Reads one value that must fill the whole buffer, and frees the buffer in every case. */
  default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    ByteBuffer byteBuf = rbuf.asByteBuffer();
    try {
      KotlinType item = read(byteBuf);
      if (byteBuf.hasRemaining()) {
        throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
      }
      return item;
    } finally {
      RustBuffer.Companion.free$telnoro_core_crypto_release(rbuf);
    }
  }
}
