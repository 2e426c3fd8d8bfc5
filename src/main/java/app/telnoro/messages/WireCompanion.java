/*
 * Returns the shared Wire serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class WireCompanion {
    public final KSerializer<Wire> serializer() {
        return Wire.$serializer.INSTANCE;
    }
}
