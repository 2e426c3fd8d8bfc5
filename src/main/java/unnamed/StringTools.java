/*
 * Trims with Kotlin's trim, then turns the CharSequence back into a String.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.trim(). */
public final class StringTools {
    private StringTools() {
    }

    public static String trim(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
