package unnamed;

/** An exception thrown by a dispatcher around the failure it caught (kotlinx DispatchException). */
public final class WrappedFailure extends RuntimeException {
    public final Throwable wrapped;

    public WrappedFailure(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
