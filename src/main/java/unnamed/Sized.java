/*
 * A Type that wraps one int and uses value equality. Two Sized objects are equal exactly when
 * their ints match, and the hash is the int's own hash.
 */
package unnamed;

/** A {@link Type} carrying a size value. */
public final class Sized implements Type {
    public final int value;

    public Sized(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Sized && ((Sized) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "Sized(value=" + value + ")";
    }
}
