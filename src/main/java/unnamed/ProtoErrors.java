package unnamed;

/** protobuf-lite's answer to a method a message doesn't handle. */
public final class ProtoErrors {
    private ProtoErrors() {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
