package unnamed;

/** A listener kept in a {@link ListenerRegistry}. */
public interface Listener {
    void onChanged(Object value);

    /** Called with each event recorded by a tracker; the default hands the event to onChanged. */
    default void onEvent(Event event) {
        onChanged(event);
    }
}
