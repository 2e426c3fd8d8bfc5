package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An encoder configuration (firebase-encoders' EncoderConfig): the encoder registered for each type. */
public final class b41 {
    public final Map<Class<?>, Object> encoders = new LinkedHashMap<>();

    /** Registers the encoder for the type, replacing an earlier one. */
    public b41 a(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
