/*
 * Holds one int with value-based equality. equals also requires the other object to be a
 * SizedResult, so a Sized with the same int is never equal to it.
 */
package unnamed;

/** The {@link Indexed} counterpart of {@link Sized}. */
public final class SizedResult implements Indexed {
    public final int value;

    public SizedResult(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizedResult && ((SizedResult) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "SizedResult(value=" + value + ")";
    }
}
