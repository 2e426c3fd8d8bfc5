package unnamed;

/** Creates the value a synchronized lazy holds. */
public interface LockOwner {
    Object create();
}
