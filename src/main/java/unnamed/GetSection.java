package unnamed;

/** A section whose content comes from a callback, set once it is known. */
public final class GetSection {
    public ActionCallback callback;

    public Object content() {
        return callback == null ? null : callback.invoke();
    }
}
