/*
 * Static Java entry points to Kotlin's string extensions, each passing its arguments straight
 * through; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string extensions (kotlin.text.StringsKt__StringsJVM / StringNumberConversions). */
public final class qc4 {
    private qc4() {
    }

    /** replace(old, new) */
    public static String l(String text, String oldValue, String newValue) {
        // ignoreCase is fixed to false, so every exact-case occurrence of oldValue is replaced.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** toIntOrNull */
    public static Integer o(String text) {
        // Gives null instead of throwing when text is not a decimal int or overflows, e.g.
        // "2147483648".
        return StringsKt.toIntOrNull(text);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean n(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** encodeToByteArray(): the UTF-8 bytes */
    public static byte[] g(String text) {
        return StringsKt.encodeToByteArray(text);
    }
}
