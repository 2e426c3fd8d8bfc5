package unnamed;

/** Computes one result for SourceCall. */
public interface ResultSource {
    Object compute();
}
