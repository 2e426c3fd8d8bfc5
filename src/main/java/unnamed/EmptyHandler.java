package unnamed;

/** The empty default that a composition local provides when nothing else is provided. */
public final class EmptyHandler {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    private EmptyHandler() {
    }
}
