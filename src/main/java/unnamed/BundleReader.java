package unnamed;

import android.graphics.Color;
import android.os.Bundle;

import com.google.firebase.messaging.NotificationParams;

import org.json.JSONArray;

/**
 * Reads the notification keys (gcm.n.*) of a push's extras; hands on to firebase-messaging's
 * NotificationParams.
 */
public final class BundleReader {
    private final NotificationParams params;

    public BundleReader(Bundle bundle) {
        this.params = new NotificationParams(bundle);
    }

    /** True when the extras carry a notification (gcm.n.e or its legacy key is "1"). */
    public static boolean isNotification(Bundle bundle) {
        return NotificationParams.isNotification(bundle);
    }

    public String getString(String key) {
        return this.params.getString(key);
    }

    /** The string-resource name given for key (key + "_loc_key"), or null. */
    public String getLocalizationKey(String key) {
        return this.params.getLocalizationResourceForKey(key);
    }

    /** The format arguments given for key (key + "_loc_args"), or null. */
    public Object[] getLocalizationArgs(String key) {
        return this.params.getLocalizationArgsForKey(key);
    }

    public Integer getInteger(String key) {
        return this.params.getInteger(key);
    }

    public boolean getBoolean(String key) {
        return this.params.getBoolean(key);
    }

    public long[] getVibrateTimings() {
        return this.params.getVibrateTimings();
    }

    /** gcm.n.light_settings as [color, on ms, off ms]; null when missing or malformed. */
    public int[] getLightSettings() {
        JSONArray settings = this.params.getJSONArray("gcm.n.light_settings");
        if (settings == null) {
            return null;
        }
        try {
            if (settings.length() != 3) {
                return null;
            }
            int color = Color.parseColor(settings.optString(0));
            if (color == Color.BLACK) {
                return null;
            }
            return new int[] {color, settings.optInt(1), settings.optInt(2)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** gcm.n.event_time, the time the notification's event happened, or null. */
    public Long getEventTime() {
        return this.params.getLong("gcm.n.event_time");
    }
}
