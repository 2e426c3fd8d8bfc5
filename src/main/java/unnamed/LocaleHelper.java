/*
 * Reads the app's locale list from a LocaleManager that is passed in as Object; any other argument
 * fails the cast.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * API 33 LocaleManager read.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static LocaleList applicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
