package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * ML Kit's generated encoder for {@link bg6}, held in {@link #a}. R8 removed its field
 * descriptors and body in the copied build, so encoding is not available.
 */
public final class j06 implements ObjectEncoder<Object> {
    public static final j06 a = new j06();

    private j06() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new UnsupportedOperationException("ML Kit telemetry encoding is not available");
    }
}
