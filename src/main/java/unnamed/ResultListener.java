package unnamed;

/** Receives the outcome of a pending result. */
public interface ResultListener {
}
