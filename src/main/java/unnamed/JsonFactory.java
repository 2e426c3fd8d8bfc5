/*
 * Builds a Json instance for Java code by passing a configure lambda such as JsonConfig.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/** kotlinx.serialization's Json { ... } builder function for Java callers. */
public final class JsonFactory {
    private JsonFactory() {
    }

    public static Json create(Function1<? super JsonBuilder, Unit> configure) {
        // Starts from the default settings, and configure changes only what it sets. JsonConfig,
        // for example, only turns on ignoreUnknownKeys.
        return JsonKt.Json(Json.Default, configure);
    }
}
