package unnamed;

/**
 * The process-wide copy of the "message sound" setting (preferences "notifications", key
 * "message_sound"). MainActivity refreshes it on every start; the notification code reads it.
 */
public final class SoundPrefs {
    private static volatile boolean enabled = true;

    private SoundPrefs() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** The same as setEnabled, for callers that apply a freshly read preference. */
    public static void apply(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
