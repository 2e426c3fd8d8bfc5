/*
 * Singleton PairConsumer whose static initializer registers, once at class load, a chain of
 * AdaptedValue bindings built around an AdapterFactory.
 */
package unnamed;

public final class TypeAdapterRegistry2 implements PairConsumer {
    public static final TypeAdapterRegistry2 INSTANCE = new TypeAdapterRegistry2();

    static {
        Class<AdaptedValue> cls = AdaptedValue.class;
        Class<AdaptedValue> cls2 = AdaptedValue.class;
        Class<AdaptedValue> cls3 = AdaptedValue.class;
        Class<AdaptedValue> cls4 = AdaptedValue.class;
        Class<AdaptedValue> cls5 = AdaptedValue.class;
        // The binds nest from the inside out: the factory is bound first, the at calls apply 2, 3,
        // 4, 5 and then 6, and the outermost bind is what gets registered.
        Support.register(Support.bind(AdaptedValue.class, Support.at(Support.bind(cls5, Support.at(Support.bind(cls4, Support.at(Support.bind(cls3, Support.at(Support.bind(cls2, Support.at(Support.bind(cls, new AdapterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void verify(Object key, Object value) {
        if (key == null) {
            AdapterOutput output = (AdapterOutput) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
