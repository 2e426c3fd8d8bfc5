/*
 * Singleton PairConsumer whose class loading registers one nested Wrapper binding with
 * TypeRegistry; apply never returns normally.
 */
package unnamed;

public final class TypeAdapterRegistry implements PairConsumer {

    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        // Built inside out: ValueAdapter(1) is bound to Wrapper, wrapped with 2, bound, wrapped
        // with 3, bound again, and only the outermost binding is registered.
        TypeRegistry.register(
            TypeRegistry.bindWrapper(
                Wrapper.class,
                TypeRegistry.wrapWrapper(
                    TypeRegistry.bindWrapper(
                        Wrapper.class,
                        TypeRegistry.wrapWrapper(
                            TypeRegistry.bindWrapper(
                                Wrapper.class,
                                new ValueAdapter(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void apply(Object converter, Object registry) {
        // Null converter casts registry to ResultHolder, then raises NullPointerException;
        // anything else raises ClassCastException.
        if (converter == null) {
            ResultHolder holder = (ResultHolder) registry;
            throw null;
        }
        throw new ClassCastException();
    }
}
