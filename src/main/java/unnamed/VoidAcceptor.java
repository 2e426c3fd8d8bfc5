/*
 * Registers a nested field descriptor for EventRecord when the class loads and exposes a single
 * shared instance. Every call to accept throws: a null first argument raises NullPointerException,
 * and any other argument raises ClassCastException.
 */
package unnamed;

public final class VoidAcceptor implements PairConsumer {
    public static final VoidAcceptor INSTANCE = new VoidAcceptor();

    static {
        Class<EventRecord> innerType = EventRecord.class;
        Class<EventRecord> secondType = EventRecord.class;
        Class<EventRecord> thirdType = EventRecord.class;
        Class<EventRecord> fourthType = EventRecord.class;
        // Five wrap calls nest outward from FieldMarker(1), with tags 2 through 5 applied between
        // them; the outermost wrap is again on EventRecord.
        FieldDescriptors.register(FieldDescriptors.wrap(EventRecord.class,
                FieldDescriptors.tagged(FieldDescriptors.wrap(fourthType, FieldDescriptors.tagged(FieldDescriptors.wrap(thirdType, FieldDescriptors.tagged(FieldDescriptors.wrap(secondType, FieldDescriptors.tagged(FieldDescriptors.wrap(innerType, new FieldMarker(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is cast before the throw, so a non-EncoderContext value fails with
        // ClassCastException first.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
