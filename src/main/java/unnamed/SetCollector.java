package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Kind 13: for each observed object of the registry that is among the changed values, collects
 * the callers waiting on it into the result holder's list.
 */
public final class SetCollector {
    public final Set values;
    public final Registry registry;
    public final ValueHolder2 result;
    public final int kind;

    public SetCollector(Set values, Registry registry, ValueHolder2 result, int kind) {
        this.values = values;
        this.registry = registry;
        this.result = result;
        this.kind = kind;
    }

    public void accept(Object observed) {
        if (observed instanceof Observed && values.contains(((Observed) observed).state)) {
            List waiting = (List) result.value;
            if (waiting == null) {
                waiting = new ArrayList();
                result.value = waiting;
            }
            waiting.add(((Observed) observed).waiter);
        }
    }

    /** A state observed by a waiting caller. */
    public static final class Observed {
        public final Object state;
        public final Resumable waiter;

        public Observed(Object state, Resumable waiter) {
            this.state = state;
            this.waiter = waiter;
        }
    }
}
