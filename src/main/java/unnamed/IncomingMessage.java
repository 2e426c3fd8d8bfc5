package unnamed;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A received push as the messaging service reads it: firebase-messaging's RemoteMessage with its
 * raw extras (bundle) and the notification found in them, which the service parses itself
 * (null until then).
 */
public final class IncomingMessage {
    public final RemoteMessage message;
    public final Bundle bundle;
    public NotificationInfo notification;
    private final PushDataMap data;

    public IncomingMessage(RemoteMessage message) {
        this.message = message;
        Bundle extras = message.toIntent().getExtras();
        this.bundle = extras != null ? extras : new Bundle();
        this.data = new PushDataMap(message.getData());
    }

    /** The push's data pairs (the gcm./google. keys left out), as RemoteMessage.getData() gives them. */
    public Map<String, String> getData() {
        return this.data;
    }
}
