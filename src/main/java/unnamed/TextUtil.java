package unnamed;

/** Text helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** text without the leading prefix, or text itself when it does not start with it. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** prefix followed by the string form of value. */
    public static String join(String prefix, Object value) {
        return prefix + value;
    }

    /** text without the character c at either end, however often it repeats there. */
    public static String trim(String text, char c) {
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) == c) {
            start++;
        }
        while (end > start && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(start, end);
    }
}
