package unnamed;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    /** The string form of value followed by suffix; a null value reads as "null". */
    public static String concat(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(other);
        }
        for (int i = 0; i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return true;
            }
        }
        return false;
    }

    /** The index of c in text from startIndex on, or -1. The defaults mask leaves ignoreCase off. */
    public static int indexOf(String text, char c, int startIndex, int defaultsMask) {
        return text.indexOf(c, startIndex);
    }

    /** text padded at the start with '0' to length characters. */
    public static String padStart(int length, String text) {
        if (length < 0) {
            throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        }
        StringBuilder builder = new StringBuilder(Math.max(length, text.length()));
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** text split at each of the delimiter characters; no delimiters give the whole text. */
    public static java.util.List<String> split(String text, char[] delimiters) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /** The first n characters of text (all of it when shorter). */
    public static String take(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }
}
