/*
 * Hands a received message intent to the app's own MESSAGING_EVENT service and turns each outcome
 * into an int code. IntentContinuation reads that code and, on 402, delivers the intent through a
 * bound service instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Kind 0: starts the app's messaging service with the received intent and returns a result
 * code: -1 started, 404 no such service, 401 not allowed, 402 not startable in the background.
 */
public final class IntentCallable implements Callable<Integer> {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public final int kind;
    public final Context context;
    public final Intent intent;

    public IntentCallable(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        // A copy is changed, so the caller's intent keeps its own action and package.
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setAction(MESSAGING_EVENT);
        // With its package set, the intent can only reach a service inside this app.
        serviceIntent.setPackage(context.getPackageName());
        try {
            ComponentName started = context.startService(serviceIntent);
            // startService returns null when no service in the package handles this action.
            if (started == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                return 404;
            }
            return -1;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return 401;
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            return 402;
        }
    }
}
