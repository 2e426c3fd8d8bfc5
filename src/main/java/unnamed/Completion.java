package unnamed;

/** Called once when the thing it is attached to completes. */
public interface Completion {
    void onComplete();
}
