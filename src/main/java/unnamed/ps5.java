package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * ML Kit's generated encoder for {@link z86}, held in {@link #a}. R8 removed its field
 * descriptors and body in the copied build, so encoding is not available.
 */
public final class ps5 implements ObjectEncoder<Object> {
    public static final ps5 a = new ps5();

    private ps5() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new UnsupportedOperationException("ML Kit telemetry encoding is not available");
    }
}
