package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The built-in String serializer of kotlinx.serialization. */
public final class StringCodec {
    public static final KSerializer<String> INSTANCE = StringSerializer.INSTANCE;

    private StringCodec() {
    }
}
