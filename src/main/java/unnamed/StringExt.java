/*
 * Tests a string prefix with or without case and encodes text as UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** String extension helpers. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        // Compares each char without case, and gives false when prefix is longer than text.
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static byte[] toUtf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
