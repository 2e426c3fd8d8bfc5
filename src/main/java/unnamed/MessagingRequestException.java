/*
 * IOException for a failed messaging request that keeps its code and response text; the code-only
 * constructor stores an empty body.
 */
package unnamed;

import java.io.IOException;

public final class MessagingRequestException
        extends IOException {
    public final String      body;
    public final int code;

    public MessagingRequestException(int code, String responseText) {
        super(Texts.surround(code,
                "Messaging request failed (", ")"));
        this.code = code;
        this.body      = responseText;
    }

    public MessagingRequestException(int code) {
        this(code, "");
    }
}
