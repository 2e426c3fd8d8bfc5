package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Registers an app's components: for an activity the providers of its saved-state registry, for
 * the application (initialize) WorkManager, which the manifest does not start on its own, and the
 * notification channels that pushed messages are posted to.
 */
public final class ComponentRegistry {
    public static final String CHANNEL_HIGH = "telnoro_messages_high";
    public static final String CHANNEL_SILENT = "telnoro_messages_silent";

    public final SavedStateRegistry savedStateRegistry;
    public final Context context;

    public ComponentRegistry(SavedStateRegistry savedStateRegistry) {
        this.savedStateRegistry = savedStateRegistry;
        this.context = null;
    }

    public ComponentRegistry(Context context) {
        this.savedStateRegistry = null;
        this.context = context;
    }

    /** Registers a provider whose bundle is saved under key. */
    public final void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        this.savedStateRegistry.registerSavedStateProvider(key, provider);
    }

    /** The bundle restored for key, handed out once; null when none was saved. */
    public final Bundle consumeRestoredStateForKey(String key) {
        return this.savedStateRegistry.consumeRestoredStateForKey(key);
    }

    /**
     * Starts WorkManager when nothing has yet, then creates the two message channels (with and
     * without sound) with their localized names; creating an existing channel only renames it.
     */
    public final void initialize() {
        Context context = this.context;
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        NotificationChannel high = new NotificationChannel(CHANNEL_HIGH,
                context.getString(app.telnoro.R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel silent = new NotificationChannel(CHANNEL_SILENT,
                context.getString(app.telnoro.R.string.notification_channel_messages_silent), NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        manager.createNotificationChannel(high);
        manager.createNotificationChannel(silent);
    }
}
