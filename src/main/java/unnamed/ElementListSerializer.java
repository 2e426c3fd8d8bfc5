package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;
/** A collection serializer of MessageData: a list of the given elements, or with no element serializer a set of strings. */
public final class ElementListSerializer implements KSerializer<Object> {

    private final KSerializer<Object> delegate;

    /** A list of elements of the given serializer. */
    public ElementListSerializer(KSerializer element) {
        this.delegate = (KSerializer) new ArrayListSerializer(element);
    }

    /** A set of strings. */
    public ElementListSerializer() {
        this.delegate = (KSerializer) new LinkedHashSetSerializer(StringSerializer.INSTANCE);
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
