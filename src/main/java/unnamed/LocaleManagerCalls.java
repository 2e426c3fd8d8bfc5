/*
 * Sets the app's locale list on a LocaleManager that is passed in as Object and cast before the
 * call.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * API 33 LocaleManager write.
 */
public final class LocaleManagerCalls {
    private LocaleManagerCalls() {
    }

    public static void applyLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
