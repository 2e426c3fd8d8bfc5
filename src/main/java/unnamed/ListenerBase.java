package unnamed;

/** Marker base for listener interfaces. */
public interface ListenerBase {
}
