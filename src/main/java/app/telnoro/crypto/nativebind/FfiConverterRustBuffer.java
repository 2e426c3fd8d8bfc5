package app.telnoro.crypto.nativebind;

/**
 * A converter whose FFI type is a RustBuffer holding the serialized value. The return types are
 * spelled out here, so callers that use the raw type still get a RustBuffer.ByValue from lower.
 */
public interface FfiConverterRustBuffer<KotlinType>
    extends FfiConverter<KotlinType, RustBuffer.ByValue> {

  @Override
  default KotlinType lift(RustBuffer.ByValue value) {
    return liftFromRustBuffer(value);
  }

  @Override
  default RustBuffer.ByValue lower(KotlinType value) {
    return lowerIntoRustBuffer(value);
  }
}
