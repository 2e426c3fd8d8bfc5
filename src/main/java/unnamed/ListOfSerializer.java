/*
 * Wraps kotlinx.serialization's ArrayListSerializer for the given element serializer and forwards
 * the descriptor, serialize and deserialize to it unchanged.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
/** A list of elements of one serializer (kotlinx.serialization's ListSerializer). */
public final class ListOfSerializer implements KSerializer<Object> {

    private final KSerializer<Object> delegate;

    public ListOfSerializer(KSerializer element) {
        // The raw casts let the wrapper implement KSerializer<Object>; the element type is not
        // checked here.
        this.delegate = (KSerializer) new ArrayListSerializer(element);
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
        // Decoding yields an ArrayList holding the decoded elements in order.
        return delegate.deserialize(decoder);
    }
}
