package unnamed;

public final class RecordTypeRegistrar implements PairConsumer {
    public static final RecordTypeRegistrar instance;

    static {
        RecordTypeRegistrar obj = new RecordTypeRegistrar();
        instance = obj;
        TypeRegistry.register(TypeRegistry.typed(RecordType.class, TypeRegistry.nested(TypeRegistry.typed(RecordType.class, new TypeSeed(1)), 2)));
    }

    @Override
    public final void accept(Object serializerCache, Object registry) {
        if (serializerCache == null) {
            ConsumerTarget target = (ConsumerTarget) registry;
            throw null;
        }
        throw new ClassCastException();
    }
}
