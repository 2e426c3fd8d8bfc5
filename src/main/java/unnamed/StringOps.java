/*
 * Joins two strings and trims characters for which Character.isWhitespace holds from both ends.
 */
package unnamed;

/** String helpers. */
public final class StringOps {
    private StringOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** text without leading and trailing whitespace (Kotlin's trim: Character.isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // start moves right past whitespace, then end moves left. For "  ab " start stops at 2 and
        // end at 3, giving "ab". An all-whitespace or empty text leaves start past end and gives
        // an empty sequence.
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean match = Character.isWhitespace(text.charAt(index));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }
}
