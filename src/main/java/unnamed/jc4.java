/*
 * Static Java calls onto kotlin.text string functions, each passing its arguments through
 * unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string extensions (kotlin.text.StringsKt). */
public final class jc4 {
    private jc4() {
    }

    /** removePrefix */
    public static String C(String text, CharSequence prefix) {
        // Text without the prefix comes back unchanged; C("v1.2", "v") gives "1.2".
        return StringsKt.removePrefix(text, prefix);
    }

    /** trim */
    public static CharSequence K(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(char) */
    public static String M(String text, char... chars) {
        // Drops trailing characters found in chars: M("a//", '/') gives "a".
        return StringsKt.trimEnd(text, chars);
    }

    /** isBlank */
    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
