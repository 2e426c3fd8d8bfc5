package unnamed;

import android.os.Parcel;

/**
 * Writes span attributes into a Parcel, as Compose's clipboard encodes a SpanStyle: tag bytes,
 * then longs, ints, strings and floats.
 */
public final class SpanEncoder {
    public Parcel parcel;

    /** kind 0 is the clipboard encoder, the only one there is. */
    public SpanEncoder(int kind) {
    }

    public void writeByte(byte value) {
        parcel.writeByte(value);
    }

    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    /** The unit's type byte (0 unspecified, 1 sp, 2 em, 0 for any other), then its value unless unspecified. */
    public void writeTextUnit(long unit) {
        int type = TextUnits.type(unit);
        writeByte(type == 1 || type == 2 ? (byte) type : 0);
        if (type != 0) {
            writeFloat(Float.intBitsToFloat((int) unit));
        }
    }
}
