package unnamed;

/** Receives the new value of a change. */
public interface ChangeSubscriber {
    void update(Object value);
}
