/*
 * Returns the first index, at or after startIndex, whose character equals any of chars, or -1 when
 * none does.
 */
package unnamed;

/** Kotlin's indexOfAny over characters. */
public final class TextSearch {
    private TextSearch() {
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        // A negative startIndex starts at 0. A startIndex at or past the end returns -1 at once.
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char target : chars) {
                // With ignoreCase, a character also matches when its lowercase form equals the
                // target's.
                if (c == target || ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(target)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
