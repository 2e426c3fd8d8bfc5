package unnamed;

/** Turns a byte into two lowercase hex digits (kind 17). The first argument is unused. */
public final class ByteEncoder implements Invokable {
    public final int kind;

    public ByteEncoder(byte unused, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
