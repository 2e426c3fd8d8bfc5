/*
 * Turns a string into an HTTP request body of the given media type.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** okhttp's String.toRequestBody(contentType). */
public final class vi5 {
    private vi5() {
    }

    public static RequestBody g(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
