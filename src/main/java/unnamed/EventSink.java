package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the subscribers that events are delivered to. */
public final class EventSink {
    public final List<Object> subscribers = new ArrayList<>();

    public void subscribers(Object subscriber) {
        subscribers.add(subscriber);
    }
}
