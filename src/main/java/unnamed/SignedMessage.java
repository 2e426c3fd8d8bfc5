/*
 * Carries a payload with its alias, attachment list, MIME type, size and flags, all fixed at
 * construction; timestamp, tag and sequence stay mutable and start as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignedMessage
{
    public final byte[] payload;
    public final String alias;
    public final List attachments;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int flags;
    public Integer timestamp;
    public Object tag;
    public Integer sequence;

    /**
     * Short form that takes alias, type and payload in that order, and sets no attachments (null),
     * width and height -1 and flags 0.
     */
    public SignedMessage(final String str, final String mimeType, final byte[] payload) {
        this(payload, str, null, mimeType, -1, -1, 0);
    }

    public SignedMessage(final byte[] payload, final String alias, final ArrayList list, final String mimeType, final int width, final int height, final int flags) {
        this.payload = payload;
        this.alias = alias;
        this.attachments = list;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
