package unnamed;

/**
 * Marks the synthetic constructors that generated code adds beside the real ones. No instance
 * exists: callers always pass null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
