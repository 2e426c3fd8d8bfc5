package unnamed;

/** Builds primitives of one key class (Tink PrimitiveConstructor for the key manager class). */
public final class ManagerHolder {
    public final Class keyClass;

    public ManagerHolder(Class keyClass) {
        this.keyClass = keyClass;
    }
}
