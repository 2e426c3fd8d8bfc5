/*
 * Lets Java call Kotlin's case-sensitive equality, startsWith and replace.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's JVM string extensions (kotlin.text.StringsKt__StringsJVMKt). */
public final class StringsJvm {
    private StringsJvm() {
    }

    /** equals(other), null-safe */
    public static boolean areEqual(String first, String second) {
        // With ignoreCase false, two nulls are equal and a null never equals a non-null.
        return StringsKt.equals(first, second, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence, matching case exactly.
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
