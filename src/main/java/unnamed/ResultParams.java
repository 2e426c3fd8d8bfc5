package unnamed;

/** Parameters handed with a session result. */
public interface ResultParams {
}
