package unnamed;

/** A callback of two arguments. */
public interface TwoArgCallback {
    void call(Object first, Object second);
}
