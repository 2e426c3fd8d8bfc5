package unnamed;

/** The empty default that a composition local provides when nothing else is provided. */
public final class EmptyProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }
}
