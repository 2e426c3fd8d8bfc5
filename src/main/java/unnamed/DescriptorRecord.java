package unnamed;

/** A protobuf-lite message: it makes builders of its type and copies of itself. */
public abstract class DescriptorRecord {
    public abstract MessageBuilder newBuilderForType();

    /** A mutable copy of this message. */
    public abstract DescriptorRecord copy();
}
