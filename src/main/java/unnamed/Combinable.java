package unnamed;

/** A chain element that can be combined with the next one (a modifier in the copied code). */
public interface Combinable {
    /** This element followed by other. */
    default Combinable then(Combinable other) {
        return other == Combinables.EMPTY ? this : (this == Combinables.EMPTY ? other : new Combinables.Chain(this, other));
    }
}
