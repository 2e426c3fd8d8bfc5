package unnamed;

import android.content.Intent;
import android.provider.Settings;

import app.telnoro.MainActivity;

import kotlin.Unit;

/**
 * Actions that start another screen from the activity, by kind: 0 opens the system's notification
 * settings of the app (channels, sound), offered by the settings where the platform has them.
 */
public final class ActivityAction implements ActionCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, this.activity.getPackageName());
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown activity action " + this.kind);
        }
    }
}
