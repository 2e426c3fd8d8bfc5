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
}
