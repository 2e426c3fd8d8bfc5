package unnamed;

/** Receives the pointer events of an EventSource. */
public interface SourceEventObserver {
    void onPointer(EventSource source, SourceEvent event);
}
