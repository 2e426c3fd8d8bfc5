package unnamed;

/**
 * AppCompat's app-locale lookup, as AccountActions reads it (requestedLocales is AppLocales').
 */
public final class LocaleDelegate extends AppLocales {
    private LocaleDelegate() {
    }

    public static Object localeManager() {
        return AppLocales.localeService();
    }
}
