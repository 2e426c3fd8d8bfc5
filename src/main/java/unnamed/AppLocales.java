package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app-locale state of AppCompat below API 33: the last requested locales, the lock that keeps
 * a request and its application together, and the queue for storing them.
 */
public class AppLocales {
    public static final SerialTaskQueue taskQueue = new SerialTaskQueue(Runnable::run);
    public static final Object localeLock = new Object();
    public static LocaleResult requestedLocales;

    protected AppLocales() {
    }

    /**
     * The system locale service as AppCompat finds it through its active delegates. This app's
     * activities create no AppCompat delegate, so there is none to ask, and callers take their own
     * context's LocaleManager.
     */
    public static Object localeService() {
        return null;
    }

    /** Hands the requested locales on to AppCompat, which applies them to its active delegates. */
    public static void applyLocales() {
        LocaleResult requested = requestedLocales;
        AppCompatDelegate.setApplicationLocales(requested != null ? requested.compat : LocaleResult.EMPTY.compat);
    }
}
