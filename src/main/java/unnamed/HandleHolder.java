package unnamed;

/** Holds the Handle of the current registration (target), if any. */
public final class HandleHolder {
    public Object target;

    public HandleHolder(Object target) {
        this.target = target;
    }
}
