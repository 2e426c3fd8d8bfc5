/*
 * A final MessageBuilder over a DescriptorRecord: getDescriptor returns the inherited
 * defaultInstance, and clone delegates to cloneBuilder.
 */
package unnamed;

public final class CloneableDescriptor extends MessageBuilder implements MessageView {
    public CloneableDescriptor(DescriptorRecord record) {
        super(record);
    }

    @Override
    public final DescriptorRecord getDescriptor() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
