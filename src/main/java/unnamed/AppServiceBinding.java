package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Delivers intents to the app's own messaging service ("com.google.firebase.MESSAGING_EVENT").
 * Each send returns a task that completes once the service has taken the intent, or fails when
 * the service is missing or may not be started.
 */
public final class AppServiceBinding {
    public final Context context;

    public AppServiceBinding(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task sendIntent(Intent intent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setAction(IntentCallable.MESSAGING_EVENT);
        serviceIntent.setPackage(context.getPackageName());
        try {
            ComponentName started = context.startService(serviceIntent);
            if (started == null) {
                source.setException(new IllegalStateException("Messaging service not found"));
            } else {
                source.setResult(null);
            }
        } catch (SecurityException | IllegalStateException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
