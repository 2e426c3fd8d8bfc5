/*
 * Holds one shared instance and, during class initialization, registers with TypeRegistry a
 * RecordType type nested four levels deep.
 */
package unnamed;

public final class DeepRecordTypeRegistrar implements PairConsumer {
    public static final DeepRecordTypeRegistrar instance = new DeepRecordTypeRegistrar();

    static {
        // The value is built from the inside out: a TypeSeed of 1 is typed as RecordType, then
        // wrapped by nested calls with arguments 2, 3 and 4.
        TypeRegistry.register(TypeRegistry.typed(RecordType.class, TypeRegistry.nested(TypeRegistry.typed(RecordType.class,
                TypeRegistry.nested(TypeRegistry.typed(RecordType.class, TypeRegistry.nested(TypeRegistry.typed(RecordType.class,
                        new TypeSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object cache, Object registrar) {
        if (cache == null) {
            ConsumerTarget target = (ConsumerTarget) registrar;
            throw null;
        }
        throw new ClassCastException();
    }
}
