package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's isBlank for Java callers. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
