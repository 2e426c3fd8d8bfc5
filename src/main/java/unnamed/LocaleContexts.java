package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Contexts whose resources follow the app language rather than the system one (needed where no
 * activity carries the app locale, such as notifications posted from a push).
 */
public final class LocaleContexts {
    private LocaleContexts() {
    }

    public static Context localized(Context context) {
        LocaleList locales;
        if (Build.VERSION.SDK_INT >= 33) {
            locales = context.getSystemService(LocaleManager.class).getApplicationLocales();
        } else {
            LocaleListCompat compat = AppCompatDelegate.getApplicationLocales();
            locales = compat.isEmpty() ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(compat.toLanguageTags());
        }
        if (locales.isEmpty()) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(locales);
        return context.createConfigurationContext(configuration);
    }
}
