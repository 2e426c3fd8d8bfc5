/*
 * Key wrapping one int: equal to any IntKey with the same value, and hashing to value times 31, so
 * 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends BaseKey {
  public final int value;

  public IntKey(int i) {
    super();
    this.value = i;
  }

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof IntKey)
        && ((IntKey) obj).value == this.value;
  }

  @Override
  public final int hashCode() {
    return this.value * 31;
  }
}
