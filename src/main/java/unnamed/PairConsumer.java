package unnamed;

/**
 * An object encoder (firebase-encoders ObjectEncoder): writes a value into an encoding context.
 * The copied encoders name their one method differently (accept, apply, verify, write or
 * validate); each overrides the name it uses.
 */
public interface PairConsumer {
    default void accept(Object value, Object context) {
        throw new UnsupportedOperationException(getClass().getName() + " does not encode");
    }

    default void apply(Object value, Object context) {
        accept(value, context);
    }

    default void verify(Object value, Object context) {
        accept(value, context);
    }

    default void write(Object value, Object context) {
        accept(value, context);
    }

    default void validate(Object value, Object context) {
        accept(value, context);
    }
}
