package unnamed;

/** Gives the default instance of a message type (protobuf-lite MessageLiteOrBuilder). */
public interface MessageView {
    DescriptorRecord getDescriptor();
}
