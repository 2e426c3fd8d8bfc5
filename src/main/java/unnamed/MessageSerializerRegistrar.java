/*
 * Registers a single Message binding to MessageSerializer(1) when the class initializes.
 * INSTANCE's accept always throws: NullPointerException for a null first argument after casting
 * the second to Target, otherwise ClassCastException.
 */
package unnamed;

public final class MessageSerializerRegistrar implements PairConsumer {

    public static final MessageSerializerRegistrar INSTANCE = new MessageSerializerRegistrar();

    static {
        SerializerModule.register(
                SerializerModule.bindEntry(
                        Message.class,
                        new MessageSerializer(1)
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        if (first == null) {
            Target target = (Target) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
