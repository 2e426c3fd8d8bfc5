/*
 * Encodes text as US-ASCII bytes; each non-ASCII character becomes the charset's replacement byte
 * '?'.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Conversions between strings and bytes. */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static byte[] asciiBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
