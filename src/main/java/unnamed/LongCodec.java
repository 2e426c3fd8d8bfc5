package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;

/** The built-in Long serializer of kotlinx.serialization. */
public final class LongCodec {
    public static final KSerializer<Long> INSTANCE = LongSerializer.INSTANCE;

    private LongCodec() {
    }
}
