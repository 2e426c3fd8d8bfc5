package unnamed;

/** The empty chain and the combination of two chains. */
public final class Combinables {
    /** The empty chain, where chains start. */
    public static final Combinable EMPTY = new Combinable() {
        @Override
        public String toString() {
            return "Modifier";
        }
    };

    private Combinables() {
    }

    /** Two chains, outer first. */
    public static final class Chain implements Combinable {
        public final Combinable outer;
        public final Combinable inner;

        public Chain(Combinable outer, Combinable inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
