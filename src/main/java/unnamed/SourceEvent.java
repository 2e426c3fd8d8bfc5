package unnamed;

/** One input event from an EventSource. */
public interface SourceEvent {
}
