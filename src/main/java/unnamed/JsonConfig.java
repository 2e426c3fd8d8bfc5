package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** The settings of a Json instance, chosen by kind. Kind 17: message payloads, which may carry keys a newer version adds. */
public final class JsonConfig implements Function1<JsonBuilder, Unit> {
    public final int kind;

    public JsonConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
