package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** A Json instance: encoding, and its configuration as the name-mapping code reads it. */
public final class JsonCodec {
    /** The default Json configuration. */
    public static final JsonCodec DEFAULT = new JsonCodec(Json.Default);

    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public String encode(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }

    public boolean useAlternativeNames() {
        return json.getConfiguration().getUseAlternativeNames();
    }
}
