/*
 * Maps OlmException subtypes to integer codes in a buffer and back: InvalidInput is 1,
 * OperationFailed 2 and InvalidPickle 3. Each code is one four-byte int with no payload. Any other
 * subtype passed to allocationSize or write goes to Invariants.violated, and any other code met by
 * read goes to Preconditions.staleOrInvalid0.
 */
package app.telnoro.crypto.nativebind;

import java.nio.ByteBuffer;

import unnamed.Invariants;
import unnamed.Preconditions;

public final class FfiConverterTypeOlmError
    implements FfiConverterRustBuffer<OlmException> {
  public static final FfiConverterTypeOlmError INSTANCE = new FfiConverterTypeOlmError();

  private FfiConverterTypeOlmError() {
  }

  @Override
  public long allocationSize_I7RO_PI(OlmException value) {
    if (value instanceof OlmException.InvalidInput || value instanceof OlmException.OperationFailed
        || value instanceof OlmException.InvalidPickle) {
      // Only the int discriminant is written, so each of the three known variants costs four
      // bytes.
      return 4L;
    }
    Invariants.violated();
    return 0L;
  }

  @Override
  public OlmException read(ByteBuffer buf) {
    return switch (buf.getInt()) {
      case 1:
        yield new OlmException.InvalidInput();
      case 2:
        yield new OlmException.OperationFailed();
      case 3:
        yield new OlmException.InvalidPickle();
      default: {
        // An unknown code, such as 0 or 4, is reported here; the yield null after it is reached
        // only if this call returns.
        Preconditions.staleOrInvalid0("invalid error enum value, something is very wrong!!");
        yield null;
      }
    };
  }

  @Override
  public void write(OlmException value, ByteBuffer buf) {
    if (value instanceof OlmException.InvalidInput) {
      buf.putInt(1);
      return;
    } else if (value instanceof OlmException.OperationFailed) {
      buf.putInt(2);
      return;
    } else if (value instanceof OlmException.InvalidPickle) {
      buf.putInt(3);
      return;
    } else {
      Invariants.violated();
    }
  }
}
