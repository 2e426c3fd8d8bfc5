package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * The provider an activity registers under "androidx:appcompat": the host's own bundle for the
 * saved instance state. The activity keeps its own values through onSaveInstanceState, so the
 * bundle carries nothing else.
 */
public final class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final Object host;

    public SavedStateProvider(Object host) {
        this.host = host;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
