/*
 * Registers one serializer for Event when the class is initialized. INSTANCE is the shared
 * consumer, and its accept never returns normally. A null first argument leads to a
 * NullPointerException; anything else throws ClassCastException.
 */
package unnamed;

public final class EventSerializerRegistrar implements PairConsumer {

    public static final EventSerializerRegistrar INSTANCE = new EventSerializerRegistrar();

    static {
        // Reading from the inside out: EventSerializer(1) is bound to Event, then the result is
        // wrapped with nested index 2 and bound again, then with 3, then with 4. That makes four
        // bindings before register receives the result.
        SerializerModule.register(
                SerializerModule.bindNested(
                        Event.class,
                        SerializerModule.withNestedIndex(
                                SerializerModule.bindNested(
                                        Event.class,
                                        SerializerModule.withNestedIndex(
                                                SerializerModule.bindNested(
                                                        Event.class,
                                                        SerializerModule.withNestedIndex(
                                                                SerializerModule.bindNested(
                                                                        Event.class,
                                                                        new EventSerializer(1)
                                                                ),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        if (first == null) {
            Target target = (Target) second;
            // throw null raises NullPointerException, but the cast on the line above runs first. A
            // second argument that is not a Target therefore fails with ClassCastException
            // instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
