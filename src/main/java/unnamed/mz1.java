package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx.serialization's JsonElement accessors (JsonElementKt). */
public final class mz1 {
    private mz1() {
    }

    /** JsonPrimitive(String?) */
    public static JsonPrimitive b(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** The failure of a jsonPrimitive / jsonObject cast: "Element X is not a <expected>". */
    public static <T> T c(JsonElement element, String expected) {
        throw new IllegalArgumentException(
                "Element " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(element.getClass())
                        + " is not a " + expected);
    }

    /** booleanOrNull */
    public static Boolean d(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    /** jsonObject */
    public static JsonObject f(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    /** long; a non-number throws NumberFormatException. */
    public static long g(JsonPrimitive primitive) {
        return JsonElementKt.getLong(primitive);
    }
}
