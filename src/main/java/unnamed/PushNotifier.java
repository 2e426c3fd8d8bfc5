package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Arrays;

import app.telnoro.R;

/**
 * The new-message notification: its two channels (with sound, "telnoro_messages_high", and
 * without, "telnoro_messages_silent") and the notification built for a channel. store is the
 * message-sound setting (ProfileStore kind 27) that picks the channel.
 */
public final class PushNotifier {
    public static final String CHANNEL_HIGH = "telnoro_messages_high";
    public static final String CHANNEL_SILENT = "telnoro_messages_silent";

    public final Context context;
    public final Object store;

    public PushNotifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = new ProfileStore(this.context, 27);
    }

    /**
     * A notification on channelId whose texts come from localizedContext (the app language);
     * tapping it opens pendingIntent and dismisses it.
     */
    public static Notification.Builder createBuilder(PushNotifier notifier, String channelId, Context localizedContext,
            PendingIntent pendingIntent) {
        return new Notification.Builder(notifier.context, channelId)
                .setSmallIcon(notifier.context.getApplicationInfo().icon)
                .setContentTitle(localizedContext.getString(R.string.app_name))
                .setContentText(localizedContext.getString(R.string.notification_new_message))
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }

    /**
     * Creates both channels, or renames existing ones, in the current app language. Importance and
     * sound of an existing channel stay as the user left them.
     */
    public void refresh() {
        Context localized = LocaleContexts.localized(this.context);
        NotificationChannel high = new NotificationChannel(CHANNEL_HIGH,
                localized.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel silent = new NotificationChannel(CHANNEL_SILENT,
                localized.getString(R.string.notification_channel_messages_silent), NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        silent.enableVibration(false);
        this.context.getSystemService(NotificationManager.class).createNotificationChannels(Arrays.asList(high, silent));
    }
}
