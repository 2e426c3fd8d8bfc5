package unnamed;

/** A named parameter set of a post-quantum scheme. */
public interface ParameterSet {
}
