package unnamed;

/** A growable primitive-array builder (kotlinx.serialization PrimitiveArrayBuilder). */
public abstract class df3 {
    public abstract Object build();

    public abstract void ensureCapacity(int minLength);

    public abstract int length();
}
