package unnamed;

/**
 * A protobuf-lite message builder (GeneratedMessageLite.Builder): defaultInstance is the type's
 * default message, instance the message being built.
 */
public abstract class MessageBuilder implements Cloneable {
    public final DescriptorRecord defaultInstance;
    public DescriptorRecord instance;

    public MessageBuilder(DescriptorRecord defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.copy();
    }

    /** A new builder of the same type holding a copy of the message built so far. */
    public final MessageBuilder cloneBuilder() {
        MessageBuilder builder = this.defaultInstance.newBuilderForType();
        builder.instance = this.instance.copy();
        return builder;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }
}
