package unnamed;

/** The builder of KeyFormat: protobuf-lite's builder over a copy of the default instance. */
public final class KeyFormatBuilder extends GeneratedMessageLite.Builder {
    public KeyFormatBuilder(KeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
