package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose snapshot state for Java callers. */
public final class StateFlows {
    private StateFlows() {
    }

    /** A snapshot MutableState with structural equality. */
    public static MutableState newState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
