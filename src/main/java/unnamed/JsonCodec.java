package unnamed;

import kotlinx.serialization.json.Json;

/** A Json instance as the name-mapping code reads its configuration. */
public final class JsonCodec {
    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public boolean useAlternativeNames() {
        return json.getConfiguration().getUseAlternativeNames();
    }
}
