package unnamed;

/** A source whose state is observed. */
public interface ObservedSource {
    Object currentState();
}
