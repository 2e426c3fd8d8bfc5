/*
 * Singleton PairConsumer, also reachable through the alias a, whose static initializer registers
 * one nested KeyEntry binding with TypeRegistry when the class is first initialized. Both static
 * fields are assigned before the block runs. Its write method always throws.
 */
package unnamed;

public final class ClassSerializerRegistration2 implements PairConsumer {
    public static final ClassSerializerRegistration2 INSTANCE = new ClassSerializerRegistration2();

    /** The same instance under the name the encoder registry reads. */
    public static final ClassSerializerRegistration2 a = INSTANCE;

    static {
        // Built from the inside out: KeyEntryFactory(1) is bound to KeyEntry, then wrapped by
        // atKeyIndex 2 through 5 with a rebind after each. That is five bindKeyType calls and four
        // index levels, and only the outer binding is registered.
        TypeRegistry.register(TypeRegistry.bindKeyType(
                KeyEntry.class,
                TypeRegistry.atKeyIndex(TypeRegistry.bindKeyType(
                        KeyEntry.class,
                        TypeRegistry.atKeyIndex(TypeRegistry.bindKeyType(
                                KeyEntry.class,
                                TypeRegistry.atKeyIndex(TypeRegistry.bindKeyType(
                                        KeyEntry.class,
                                        TypeRegistry.atKeyIndex(TypeRegistry.bindKeyType(
                                                KeyEntry.class,
                                                new KeyEntryFactory(1)),
                                                2)),
                                        3)),
                                4)),
                        5)));
    }

    @Override // unnamed.PairConsumer
    public final void write(Object input, Object output) {
        // A null input ends in a ClassCastException from the cast or a NullPointerException from
        // throw null. Any other input gets ClassCastException, so no call completes normally.
        if (input == null) {
            ValueSink sink = (ValueSink) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
