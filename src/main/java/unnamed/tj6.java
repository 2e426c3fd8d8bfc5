/*
 * Parses text into an okhttp MediaType with MediaType.get, which throws on malformed text.
 */
package unnamed;

import okhttp3.MediaType;

/** okhttp's String.toMediaType(). */
public final class tj6 {
    private tj6() {
    }

    public static MediaType a(String text) {
        return MediaType.get(text);
    }
}
