package unnamed;

/** The view-level composition locals. */
public final class ViewLocals {
    public static final LocalHolder LOCAL_HOLDER = new LocalHolder();

    private ViewLocals() {
    }
}
