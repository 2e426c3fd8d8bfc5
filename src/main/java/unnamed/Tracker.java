package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Tracks what a composition produced: the events (created on the first one), the listener, and the effects to run. */
public final class Tracker {
    public ObjectSet events;
    public final Listener listener;
    public final List<Effect> effects = new ArrayList<>();

    public Tracker(Listener listener) {
        this.listener = listener;
    }

    public void addEffect(Effect effect) {
        effects.add(effect);
    }
}
