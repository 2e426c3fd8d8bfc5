package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Opens and closes one dialog of the settings screen (the language list): shown is observed in
 * composition, so open() makes the dialog appear and close() dismisses it.
 */
public final class DialogLauncher {
    public final MutableState<Boolean> shown = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final void open() {
        this.shown.setValue(Boolean.TRUE);
    }

    public final void close() {
        this.shown.setValue(Boolean.FALSE);
    }

    public final boolean isShown() {
        return this.shown.getValue();
    }
}
