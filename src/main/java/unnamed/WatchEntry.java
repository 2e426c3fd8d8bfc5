package unnamed;

/** One recorded subscription: the callback and the channel it belongs to. */
public final class WatchEntry {
    public final Object callback;
    public final WatchChannel channel;

    public WatchEntry(Object callback, WatchChannel channel) {
        this.callback = callback;
        this.channel = channel;
    }
}
