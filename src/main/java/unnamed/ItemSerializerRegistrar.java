/*
 * Registers one serializer for Item when the class is initialized. INSTANCE is the shared
 * consumer, and its accept never returns normally. A null first argument leads to a
 * NullPointerException; anything else throws ClassCastException.
 */
package unnamed;

public final class ItemSerializerRegistrar implements PairConsumer {
    public static final ItemSerializerRegistrar INSTANCE = new ItemSerializerRegistrar();

    static {
        // Reading from the inside out: IndexedSerializer(1) is bound to Item, then each index from
        // 2 to 6 wraps the previous binding, which is then bound to Item again. That makes six
        // bindings in all.
        SerializerModule.register(
            SerializerModule.bind(
                Item.class,
                SerializerModule.withIndex(
                    SerializerModule.bind(
                        Item.class,
                        SerializerModule.withIndex(
                            SerializerModule.bind(
                                Item.class,
                                SerializerModule.withIndex(
                                    SerializerModule.bind(
                                        Item.class,
                                        SerializerModule.withIndex(
                                            SerializerModule.bind(
                                                Item.class,
                                                SerializerModule.withIndex(
                                                    SerializerModule.bind(
                                                        Item.class,
                                                        new IndexedSerializer(1)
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
    public final void accept(Object obj1, Object obj2) {
        if (obj1 == null) {
            Target target = (Target) obj2;
            // The cast runs before throw null. A non-Target second argument therefore throws
            // ClassCastException, and a Target leads to NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
