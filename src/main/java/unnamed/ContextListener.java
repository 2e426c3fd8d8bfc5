package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs when the activity's context is available, before onCreate: consumes the state the activity
 * saved under "androidx:appcompat" so it is not handed out again.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.savedStateRegistryController.registry.consumeRestoredStateForKey("androidx:appcompat");
    }
}
