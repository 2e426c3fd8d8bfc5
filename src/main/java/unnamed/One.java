/*
 * A singleton Type that prints as "One"; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

/** The one {@link Type}. */
public final class One implements Type {
    public static final One INSTANCE = new One();

    private One() {
    }

    @Override
    public String toString() {
        return "One";
    }
}
