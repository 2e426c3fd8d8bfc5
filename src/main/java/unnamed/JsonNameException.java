package unnamed;

import kotlinx.serialization.SerializationException;

/** A conflict between JSON names of a class or enum. */
public final class JsonNameException extends SerializationException {
    public JsonNameException(String message) {
        super(message);
    }
}
