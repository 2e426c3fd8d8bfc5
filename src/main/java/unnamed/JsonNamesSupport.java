package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;

/** Checks before alternative names of a descriptor are collected. */
public final class JsonNamesSupport {
    private JsonNamesSupport() {
    }

    /**
     * A naming strategy cannot be combined with alternative names on enums; the configuration
     * must not ask for both.
     */
    public static void validate(JsonCodec codec, SerialDescriptor descriptor) {
        JsonNamingStrategy strategy = codec.json.getConfiguration().getNamingStrategy();
        if (strategy != null && ObjectChecks.areEqual(descriptor.getKind(), SerialKinds.ENUM)) {
            throw new JsonNameException("Enum " + descriptor.getSerialName()
                    + " cannot be serialized with a naming strategy together with alternative names");
        }
    }
}
