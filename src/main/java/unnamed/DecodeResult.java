/*
 * Keeps the outcome of one decode in fields set by the constructor. Only metadata changes
 * afterwards, through putMetadata, and toString returns just the decoded text.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** A decoded barcode: its text, raw bytes, the points it was found at, format and metadata. */
public final class DecodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final ScanPoint[] points;
    public final CodeFormat format;
    public Map<MetadataType, Object> metadata;

    public DecodeResult(String text, byte[] rawBytes, ScanPoint[] points, CodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }

    /**
     * A null map is ignored. The EnumMap is created on the first non-null call, and an entry with
     * an existing key replaces the old value.
     */
    public void putMetadata(Map<MetadataType, Object> values) {
        if (values == null) {
            return;
        }
        if (metadata == null) {
            metadata = new EnumMap<>(MetadataType.class);
        }
        metadata.putAll(values);
    }

    @Override
    public String toString() {
        return text;
    }
}
