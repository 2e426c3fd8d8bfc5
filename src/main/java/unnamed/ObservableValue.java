package unnamed;

/**
 * A value observed in composition: getValue() reads a snapshot state, so reading it while
 * composing subscribes the reader and a change recomposes it.
 */
public interface ObservableValue {
    Object getValue();
}
