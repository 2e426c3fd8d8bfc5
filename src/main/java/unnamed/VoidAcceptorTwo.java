/*
 * Same pattern as VoidAcceptor but for EventBatch. The class-load block registers a nested
 * descriptor, and INSTANCE and a refer to one shared object. accept always throws:
 * NullPointerException when the first argument is null, otherwise ClassCastException.
 */
package unnamed;

public final class VoidAcceptorTwo implements PairConsumer {
    public static final VoidAcceptorTwo INSTANCE = new VoidAcceptorTwo();

    /** The same instance under the name the encoder registry reads. */
    public static final VoidAcceptorTwo a = INSTANCE;

    static {
        Class<EventBatch> innerType = EventBatch.class;
        Class<EventBatch> secondType = EventBatch.class;
        Class<EventBatch> thirdType = EventBatch.class;
        Class<EventBatch> fourthType = EventBatch.class;
        Class<EventBatch> fifthType = EventBatch.class;
        // Six wrapTyped calls nest outward from BatchMarker(1), with taggedAt applying tags 2
        // through 6 between them; the outermost wrap is again on EventBatch.
        FieldDescriptors.register(FieldDescriptors.wrapTyped(EventBatch.class,
                FieldDescriptors.taggedAt(FieldDescriptors.wrapTyped(fifthType,
                FieldDescriptors.taggedAt(FieldDescriptors.wrapTyped(fourthType, FieldDescriptors.taggedAt(FieldDescriptors.wrapTyped(thirdType, FieldDescriptors.taggedAt(FieldDescriptors.wrapTyped(secondType, FieldDescriptors.taggedAt(FieldDescriptors.wrapTyped(innerType, new BatchMarker(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is cast before throw null, so a wrongly typed second argument raises
        // ClassCastException instead of NullPointerException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
