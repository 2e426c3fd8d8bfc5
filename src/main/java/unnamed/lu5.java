package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * ML Kit's generated encoder for {@link da6}, held in {@link #a}. R8 removed its field
 * descriptors and body in the copied build, so encoding is not available.
 */
public final class lu5 implements ObjectEncoder<Object> {
    public static final lu5 a = new lu5();

    private lu5() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new UnsupportedOperationException("ML Kit telemetry encoding is not available");
    }
}
