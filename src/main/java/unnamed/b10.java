package unnamed;

/** A running job that can be cancelled. */
public interface b10 {
    void cancel();
}
