/*
 * A singleton Long KSerializer that hands its descriptor, encoding and decoding to
 * kotlinx.serialization's LongSerializer, so it writes and reads exactly what that serializer
 * does.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
/** The built-in Long serializer of kotlinx.serialization. */
public final class NumberSerializer implements KSerializer<Long> {
    /**
     * The single shared instance; the private constructor keeps callers from making others.
     */
    public static final NumberSerializer INSTANCE = new NumberSerializer();
    private final KSerializer<Long> delegate;

    private NumberSerializer() {
        this.delegate = LongSerializer.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Long value) {
        // A null value is passed on unchanged, and the delegate decides how to handle it.
        delegate.serialize(encoder, value);
    }

    @Override
    public Long deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
