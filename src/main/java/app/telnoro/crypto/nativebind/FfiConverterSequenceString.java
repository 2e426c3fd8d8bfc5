/*
 * Encodes a list of strings as a 4-byte element count followed by each string in
 * FfiConverterString's length-prefixed UTF-8 form, and decodes that layout back into an ArrayList.
 * allocationSize_I7RO_PI returns an upper bound on the bytes that write needs.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ULong;

public final class FfiConverterSequenceString
    implements FfiConverterRustBuffer<List<String>> {
  public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

  private FfiConverterSequenceString() {}

  @Override
  public List<String> liftFromRustBuffer(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  public List<String> read(final ByteBuffer buf) {
    buf.getClass();
    final int count = buf.getInt();
    // count comes from the buffer and is used as the initial capacity, so a negative count throws
    // IllegalArgumentException before any string is read.
    List<String> l = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      String v = FfiConverterString.INSTANCE.read(buf);
      l.add(v);
    }
    return l;
  }

  public void write(final List<String> arr, final ByteBuffer buf) {
    arr.getClass();
    buf.getClass();
    buf.putInt(arr.size());
    for (final String t : arr) {
      // A null element fails the null check inside FfiConverterString.write.
      FfiConverterString.INSTANCE.write(t, buf);
    }
  }

  /** @return Size of payload data + 4-byte element count */
  public long allocationSize_I7RO_PI(final List<String> value) {
    value.getClass();
    // Per-item sizes are gathered as ULong values and then summed through their data field.
    ArrayList<ULong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
    for (final String item : value) {
      sizes.add(new ULong(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item)));
    }
    long total = 0L;
    for (int i = 0; i < sizes.size(); i++) {
      total += sizes.get(i).data;
    }
    // Example: ["a", "bc"] gives (1 × 3 + 4) + (2 × 3 + 4) = 17, plus 4 for the count, which makes
    // 21.
    return 4L + total;
  }

  @Override
  public RustBuffer.ByValue lower(final List<String> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(final List<String> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<String> lift(final RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }
}
