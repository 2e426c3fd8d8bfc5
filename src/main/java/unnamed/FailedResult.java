package unnamed;

/** A failed outcome carrying its exception, handed to a suspended caller. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
