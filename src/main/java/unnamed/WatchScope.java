package unnamed;

/** The scope a watched block runs in; it is also the channel its reads are recorded for. */
public interface WatchScope extends WatchChannel {
    /** Called when something read in this scope changed. */
    void onChanged(Object changed);
}
