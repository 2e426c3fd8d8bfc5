package unnamed;

/** A channel that state changes are watched on. */
public interface WatchChannel {
}
