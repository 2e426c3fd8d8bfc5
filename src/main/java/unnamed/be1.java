/*
 * A validated font weight whose equality, hash and ordering all use the number c alone.
 */
package unnamed;

/** A font weight from 1 to 1000 (Compose's FontWeight); q is the normal weight, 400. */
public final class be1 implements Comparable<be1> {
    public static final be1 q = new be1(400);
    public static final be1 BOLD = new be1(700);

    public final int c;

    public be1(int weight) {
        // The range is inclusive: 1 and 1000 are accepted, while 0 or 1001 throw.
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.c = weight;
    }

    @Override
    public int compareTo(be1 other) {
        return Integer.compare(c, other.c);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof be1 && ((be1) other).c == c;
    }

    @Override
    public int hashCode() {
        // The weight is its own hash, consistent with equals; for example, BOLD hashes to 700.
        return c;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + c + ")";
    }
}
