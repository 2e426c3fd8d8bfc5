/*
 * Singleton PairConsumer whose static initializer registers one nested FieldEntry binding with
 * TypeRegistry when the class is first initialized. INSTANCE is declared above the static block,
 * so it already exists when registration runs. The write method never returns normally.
 */
package unnamed;

public final class ClassSerializerRegistration implements PairConsumer {
    public static final ClassSerializerRegistration INSTANCE = new ClassSerializerRegistration();

    static {
        // The chain is built from the inside out: FieldEntryFactory(1) is bound to FieldEntry,
        // then each result is passed through atIndex with 2, 3 and so on up to 7 and bound again.
        // That gives seven bindType calls around six atIndex levels, and only the outermost
        // binding is registered.
        TypeRegistry.register(TypeRegistry.bindType(
                FieldEntry.class,
                TypeRegistry.atIndex(TypeRegistry.bindType(
                        FieldEntry.class,
                        TypeRegistry.atIndex(TypeRegistry.bindType(
                                FieldEntry.class,
                                TypeRegistry.atIndex(TypeRegistry.bindType(
                                        FieldEntry.class,
                                        TypeRegistry.atIndex(TypeRegistry.bindType(
                                                FieldEntry.class,
                                                TypeRegistry.atIndex(TypeRegistry.bindType(
                                                        FieldEntry.class,
                                                        TypeRegistry.atIndex(TypeRegistry.bindType(
                                                                FieldEntry.class,
                                                                new FieldEntryFactory(1)),
                                                                2)),
                                                        3)),
                                                4)),
                                        5)),
                                6)),
                        7)));
    }

    @Override // unnamed.PairConsumer
    public final void write(Object input, Object output) {
        // Every path throws. A null input with an output that is not a ValueSink fails at the cast
        // with ClassCastException. A null input otherwise reaches throw null, which raises
        // NullPointerException. Any non-null input gets ClassCastException.
        if (input == null) {
            ValueSink sink = (ValueSink) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
