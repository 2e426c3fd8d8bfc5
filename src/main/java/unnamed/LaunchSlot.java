package unnamed;

import java.util.ArrayList;

/** The lifecycle a result key is bound to, with the registrations observing it. */
public final class LaunchSlot {
    public final LifecycleRegistry lifecycle;
    public final ArrayList<Object> observers = new ArrayList<>();

    public LaunchSlot(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
