package unnamed;

/** The failed outcome of a runCatching block: holds what was thrown. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
