package unnamed;

/** A JSON element (kotlinx.serialization JsonElement): the base of the JSON object type. */
public abstract class lz1 {
}
