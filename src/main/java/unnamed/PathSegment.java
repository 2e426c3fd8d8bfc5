package unnamed;

/**
 * A command of a vector path (Compose's PathNode); kind is the value each copied segment passes
 * its base, as in the compiled constructor.
 */
public abstract class PathSegment {
    public final int kind;

    protected PathSegment(int kind) {
        this.kind = kind;
    }
}
