/*
 * A singleton PairConsumer whose class initialisation registers a nested SerialRecord type
 * binding, and whose accept never returns normally.
 */
package unnamed;

public final class NullSafeAdapter implements PairConsumer {
    public static final NullSafeAdapter INSTANCE = new NullSafeAdapter();

    static {
        Class<SerialRecord> innerClass = SerialRecord.class;
        Class<SerialRecord> middleClass = SerialRecord.class;
        // Binds TypeEntry(1) to SerialRecord, tags it with index 2, binds again, tags with index
        // 3, binds once more, and registers the result once when the class loads.
        TypeRegistry.register(TypeRegistry.bind(SerialRecord.class, TypeRegistry.withIndex(TypeRegistry.bind(middleClass, TypeRegistry.withIndex(TypeRegistry.bind(innerClass, new TypeEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value reaches throw null, which raises NullPointerException; any other value
        // raises ClassCastException.
        if (value == null) {
            ConsumerTarget consumerTarget = (ConsumerTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
