package unnamed;

/** A value type an encoder is registered for; the encoders read none of its members. */
public interface SerialRecord {
}
