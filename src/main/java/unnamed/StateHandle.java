package unnamed;

/** A handle to some held state; StateHolder keeps one. */
public interface StateHandle {
}
