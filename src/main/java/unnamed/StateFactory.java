/*
 * Creates Compose snapshot states with structural equality, so a write that equals() the current
 * value does not count as a change. The four other short-named factories all delegate to
 * mutableStateOf.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's mutableStateOf with the structural equality policy. */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState mutableState(Object value) {
        return mutableStateOf(value);
    }

    public static MutableState mutableOf(Object value) {
        return mutableStateOf(value);
    }

    public static MutableState mutable(Object value) {
        return mutableStateOf(value);
    }

    public static MutableState stateOf(Object value) {
        return mutableStateOf(value);
    }

    /** Compose's rememberUpdatedState: a state that always holds the value of the last composition. */
    public static State rememberUpdated(Object value, Composer composer) {
        // This must be called during composition with the current composer. The returned state is
        // remembered at this call position and updated on each recomposition.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
