package unnamed;

/** A failed result (Kotlin's Result.Failure): holds the exception of a call caught by runCatching. */
public final class qp3 {
    public final Throwable a;

    public qp3(Throwable exception) {
        exception.getClass();
        this.a = exception;
    }
}
