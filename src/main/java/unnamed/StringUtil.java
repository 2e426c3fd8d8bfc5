package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's string trimming for Java callers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** text without the trailing run of c. */
    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }
}
