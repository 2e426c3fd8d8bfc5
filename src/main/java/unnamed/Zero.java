/*
 * Holds the single Zero value, reached through INSTANCE because the constructor is private.
 */
package unnamed;

/** The zero {@link Type}. */
public final class Zero implements Type {
    public static final Zero INSTANCE = new Zero();

    private Zero() {
    }

    @Override
    public String toString() {
        return "Zero";
    }
}
