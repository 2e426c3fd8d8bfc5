package unnamed;

/**
 * An object encoder (firebase-encoders ObjectEncoder): writes a value into an encoding context.
 * The copied encoders name their one method differently (accept, apply, verify, write or
 * validate); each overrides the name it uses.
 */
public interface PairConsumer {
    /** The encoding method this object's class implements (the first one found). */
    static String implemented(Object encoder) {
        for (String name : new String[] {"accept", "apply", "verify", "write", "validate"}) {
            try {
                if (encoder.getClass().getMethod(name, Object.class, Object.class).getDeclaringClass() != PairConsumer.class) {
                    return name;
                }
            } catch (NoSuchMethodException e) {
                // every name is declared here
            }
        }
        throw new UnsupportedOperationException(encoder.getClass().getName() + " does not encode");
    }

    /** Calls the encoding method the class implements. */
    static void dispatch(PairConsumer encoder, Object value, Object context) {
        switch (implemented(encoder)) {
            case "accept":
                encoder.accept(value, context);
                break;
            case "apply":
                encoder.apply(value, context);
                break;
            case "verify":
                encoder.verify(value, context);
                break;
            case "write":
                encoder.write(value, context);
                break;
            default:
                encoder.validate(value, context);
                break;
        }
    }

    default void accept(Object value, Object context) {
        dispatch(this, value, context);
    }

    default void apply(Object value, Object context) {
        dispatch(this, value, context);
    }

    default void verify(Object value, Object context) {
        dispatch(this, value, context);
    }

    default void write(Object value, Object context) {
        dispatch(this, value, context);
    }

    default void validate(Object value, Object context) {
        dispatch(this, value, context);
    }
}
