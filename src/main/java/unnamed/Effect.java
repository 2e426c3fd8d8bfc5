package unnamed;

/** A side effect recorded during composition and run afterwards. */
public interface Effect {
    void run();
}
