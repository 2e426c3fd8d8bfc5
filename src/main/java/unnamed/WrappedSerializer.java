/*
 * Serializes a map with string keys and values of the given serializer by handing every call to
 * kotlinx.serialization's LinkedHashMapSerializer; decoding yields a LinkedHashMap, so entries
 * keep their encoded order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
/** A map from strings to values of the given serializer (kotlinx.serialization's MapSerializer). */
public final class WrappedSerializer implements KSerializer<Object> {

    private final KSerializer<Object> delegate;

    /**
     * The raw casts let the map serializer stand as a serializer of Object; serialize still
     * expects a Map at runtime.
     */
    public WrappedSerializer(KSerializer value) {
        this.delegate = (KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
