package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * ML Kit's generated encoder for {@link v56}, held in {@link #a}. R8 removed its field
 * descriptors and body in the copied build, so encoding is not available.
 */
public final class jo5 implements ObjectEncoder<Object> {
    public static final jo5 a = new jo5();

    private jo5() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new UnsupportedOperationException("ML Kit telemetry encoding is not available");
    }
}
