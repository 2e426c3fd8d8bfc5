package unnamed;

import kotlinx.serialization.json.JsonNull;

/** The JSON null literal of kotlinx.serialization. */
public final class JsonNullSentinel {
    public static final JsonNull INSTANCE = JsonNull.INSTANCE;

    private JsonNullSentinel() {
    }
}
