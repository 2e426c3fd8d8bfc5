/*
 * Singleton PairConsumer whose class loading registers one deeply nested Scoped binding with
 * TypeRegistry. Reading INSTANCE or a initializes the class and so runs that registration once.
 * apply never returns normally.
 */
package unnamed;

public final class ScopedAdapterRegistry implements PairConsumer {

    public static final ScopedAdapterRegistry INSTANCE = new ScopedAdapterRegistry();

    /** The same instance under the name the encoder registry reads. */
    public static final ScopedAdapterRegistry a = INSTANCE;

    static {
        // Built inside out: ScopedAdapter(1) is bound to Scoped.class, then wrapScoped adds 2, 3,
        // 4, 5 and 6 in turn with a bindScoped around each, giving six bindings and five wraps;
        // only the outermost is registered.
        TypeRegistry.register(
            TypeRegistry.bindScoped(
                Scoped.class,
                TypeRegistry.wrapScoped(
                    TypeRegistry.bindScoped(
                        Scoped.class,
                        TypeRegistry.wrapScoped(
                            TypeRegistry.bindScoped(
                                Scoped.class,
                                TypeRegistry.wrapScoped(
                                    TypeRegistry.bindScoped(
                                        Scoped.class,
                                        TypeRegistry.wrapScoped(
                                            TypeRegistry.bindScoped(
                                                Scoped.class,
                                                TypeRegistry.wrapScoped(
                                                    TypeRegistry.bindScoped(
                                                        Scoped.class,
                                                        new ScopedAdapter(1)
                                                    ),
                                                    2
                                                )
                                            ),
                                            3
                                        )
                                    ),
                                    4
                                )
                            ),
                            5
                        )
                    ),
                    6
                )
            )
        );
    }

    @Override
    public final void apply(Object converter, Object registry) {
        // Null converter: registry is cast to ResultHolder, then throw null raises
        // NullPointerException; any non-null converter raises ClassCastException.
        if (converter == null) {
            ResultHolder holder = (ResultHolder) registry;
            throw null;
        }
        throw new ClassCastException();
    }
}
