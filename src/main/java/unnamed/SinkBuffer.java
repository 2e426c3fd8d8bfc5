package unnamed;

import okio.Buffer;

/** The write buffer of a RealSink: an okio Buffer with the writes the HTTP/1 codec uses. */
public final class SinkBuffer {
    public final Buffer data = new Buffer();

    /** Writes value as lower-case hexadecimal without leading zeros (255 gives "ff"). */
    public final SinkBuffer writeHexLong(long value) {
        this.data.writeHexadecimalUnsignedLong(value);
        return this;
    }
}
