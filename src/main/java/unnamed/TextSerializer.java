/*
 * A singleton String KSerializer whose descriptor, serialize and deserialize all forward to
 * kotlinx.serialization's StringSerializer, so its output is that serializer's output.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
/** The built-in String serializer of kotlinx.serialization. */
public final class TextSerializer implements KSerializer<String> {
    public static final TextSerializer INSTANCE = new TextSerializer();
    private final KSerializer<String> delegate;

    private TextSerializer() {
        // The delegate is fixed at construction. Because the constructor is private, INSTANCE is
        // the only instance.
        this.delegate = StringSerializer.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
