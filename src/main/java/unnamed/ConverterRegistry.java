/*
 * Singleton PairConsumer whose class loading registers one nested Converted binding with
 * TypeRegistry, and whose apply never returns normally.
 */
package unnamed;

public final class ConverterRegistry implements PairConsumer {

    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // Built inside out: ValueConverter(1) is bound to Converted, wrapped with 2, bound,
        // wrapped with 3, bound again, and only the outermost binding is registered.
        TypeRegistry.register(
            TypeRegistry.bindConverted(
                Converted.class,
                TypeRegistry.wrapConverted(
                    TypeRegistry.bindConverted(
                        Converted.class,
                        TypeRegistry.wrapConverted(
                            TypeRegistry.bindConverted(
                                Converted.class,
                                new ValueConverter(1)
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
        // Null converter: registry is cast to ResultHolder, then throw null raises
        // NullPointerException; any non-null converter raises ClassCastException.
        if (converter == null) {
            ResultHolder holder = (ResultHolder) registry;
            throw null;
        }
        throw new ClassCastException();
    }
}
