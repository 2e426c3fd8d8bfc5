/*
 * Parses a comma-separated string of language tags into a platform LocaleList.
 */
package unnamed;

import android.os.LocaleList;

/**
 * API 24 LocaleList parsing.
 */
public final class LocaleListCalls {
    private LocaleListCalls() {
    }

    public static LocaleList forTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
