package unnamed;

/** Wraps primitive sets of one primitive class (Tink PrimitiveWrapper registration). */
public final class PrimitiveSetHolder {
    public final Class primitiveClass;

    public PrimitiveSetHolder(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
