package unnamed;

/** The queue of pending bring-into-view requests, newest last. */
public final class RequestStack {
    public final ItemVector items = new ItemVector();

    public void enqueue(PendingRequest request) {
        items.add(request);
    }
}
