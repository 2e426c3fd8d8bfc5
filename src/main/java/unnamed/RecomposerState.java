package unnamed;

import java.util.ArrayDeque;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The recomposer's shared state: the lock, the state flow, the states invalidated by applied
 * changes, and the waiting work loop resumed when there is work.
 */
public final class RecomposerState {
    public final Object lock = new Object();
    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(HolderState.Inactive);
    public final ObjectSet invalidated = new ObjectSet();
    public final ArrayDeque<Resumable> waitingWork = new ArrayDeque<>();

    /** The next waiting work loop once there are invalidations, else null; the state becomes PendingWork. */
    public Object nextWork() {
        if (invalidated.size() == 0) {
            return null;
        }
        stateFlow.setValue(HolderState.PendingWork);
        return waitingWork.poll();
    }
}
