package unnamed;

import java.util.Locale;

/**
 * Finds a language for a code that Languages doesn't list: a language code ("sv") or a region
 * code ("SE") of a locale the device knows; the result's code is the locale's language tag.
 */
public final class RegionLookup {
    private RegionLookup() {
    }

    public static RegionInfo find(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getLanguage().equalsIgnoreCase(trimmed) && locale.getCountry().isEmpty()) {
                return new RegionInfo(locale.toLanguageTag());
            }
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equalsIgnoreCase(trimmed) && !locale.getLanguage().isEmpty()) {
                return new RegionInfo(locale.toLanguageTag());
            }
        }
        return null;
    }
}
