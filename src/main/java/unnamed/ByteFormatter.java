package unnamed;

/** Turns a byte into two lowercase hex digits (kind 24). */
public final class ByteFormatter implements Invokable {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
