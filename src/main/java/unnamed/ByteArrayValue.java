/*
 * Holds an encoded byte array for a ParameterSet key, storing what ArrayUtils.cloneBytes returns
 * for the given bytes.
 */
package unnamed;

public final class ByteArrayValue extends KeyParametersBase {
  public final byte[] encoded;

  public ByteArrayValue(ParameterSet key, byte[] bytes) {
    super(key, false);
    byte[] copyOf = ArrayUtils.cloneBytes(bytes);
    this.encoded = copyOf;
  }
}
