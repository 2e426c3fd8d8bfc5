package unnamed;

/** A source of input events. */
public interface EventSource {
}
