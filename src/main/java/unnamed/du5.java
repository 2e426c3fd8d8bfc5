package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * ML Kit's generated encoder for {@link x96}, held in {@link #a}. R8 removed its field
 * descriptors and body in the copied build, so encoding is not available.
 */
public final class du5 implements ObjectEncoder<Object> {
    public static final du5 a = new du5();

    private du5() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new UnsupportedOperationException("ML Kit telemetry encoding is not available");
    }
}
