/*
 * Describes one run of the string held by data, given by start and length, with a mode and an
 * index into a charset table. byteCount gives its encoded size and toString a readable form.
 */
package unnamed;

import java.nio.charset.Charset;

public final class SegmentInfo {

    public final ja2 data;

    public final yp2 mode;

    public final int start;

    public final int eciValue;

    public final int length;

    public SegmentInfo(ja2 data, yp2 mode, int i, int eci, int length) {
        this.data = data;
        this.mode = mode;
        this.start = i;
        this.eciValue = eci;
        this.length = length;
    }

    /**
     * Byte mode encodes the substring with the charset at eciValue, so with UTF-8 a single 'é'
     * counts 2; every other mode returns length as is.
     */
    public final int byteCount() {
        if (mode == yp2.BYTE) {
            st1 decoded = (st1) data.x;
            // start + length must not exceed the string's length, or substring throws.
            String sub = ((String) decoded.c).substring(start, length + start);
            Charset charset = ((vz0) decoded.d).a[eciValue].charset();
            return sub.getBytes(charset).length;
        }
        return length;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        yp2 segmentMode = mode;
        builder.append(segmentMode);
        builder.append('(');
        st1 decoded = (st1) data.x;
        // An ECI segment prints its charset's display name instead of text.
        if (segmentMode == yp2.ECI) {
            builder.append(((vz0) decoded.d).a[eciValue].charset().displayName());
        } else {
            String raw = ((String) decoded.c).substring(start, length + start);
            // Printable ASCII is kept, everything else is shown as '.'
            StringBuilder safe = new StringBuilder();
            for (int i = 0; i < raw.length(); ++i) {
                if (raw.charAt(i) >= 32 && raw.charAt(i) <= 126) {
                    safe.append(raw.charAt(i));
                } else {
                    safe.append('.');
                }
            }
            builder.append(safe.toString());
        }
        builder.append(')');
        return builder.toString();
    }
}
