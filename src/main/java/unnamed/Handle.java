package unnamed;

/** A cancellable registration. */
public interface Handle {
    void cancel();
}
