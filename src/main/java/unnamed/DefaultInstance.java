package unnamed;

/** The shared default instance that InstanceProvider loads at initialization. */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
