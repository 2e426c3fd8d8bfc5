package unnamed;

import kotlinx.serialization.SerializationException;

/** Thrown by a generated serializer for an element index that its class doesn't have. */
public final class UnknownIndexException extends SerializationException {
    public UnknownIndexException(int index) {
        super("An unknown field for index " + index);
    }
}
