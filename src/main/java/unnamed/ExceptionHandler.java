package unnamed;

/** Decides what happens to an error; true means it was handled. */
public abstract class ExceptionHandler {
    public abstract boolean handleException(Throwable error);
}
