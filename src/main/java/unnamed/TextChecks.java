package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's isBlank for Java callers. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
