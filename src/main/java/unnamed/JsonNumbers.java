package unnamed;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** The number readers of kotlinx.serialization's JsonPrimitive for Java callers. */
public final class JsonNumbers {
    private JsonNumbers() {
    }

    public static Integer getIntOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }
}
