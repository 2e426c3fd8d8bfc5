/*
 * A singleton KSerializer for Boolean: getDescriptor, serialize and deserialize each pass straight
 * to kotlinx.serialization's BooleanSerializer.INSTANCE, so any format reads and writes values
 * exactly as the built-in serializer does.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

/** The built-in Boolean serializer of kotlinx.serialization, under the name its callers use. */
public final class BooleanCodec implements KSerializer<Boolean> {
    /**
     * The single instance; the private constructor keeps callers on it.
     */
    public static final BooleanCodec INSTANCE = new BooleanCodec();

    private BooleanCodec() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return BooleanSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Boolean value) {
        BooleanSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        return BooleanSerializer.INSTANCE.deserialize(decoder);
    }
}
