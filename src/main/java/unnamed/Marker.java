package unnamed;

/** A value that may carry an observation mask; matches tells whether a mask bit is set. */
public interface Marker {
    boolean matches(int mask);
}
