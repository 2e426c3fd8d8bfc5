/*
 * Returns the shared Plain serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class PlainCompanion {
    public final KSerializer<Plain> serializer() {
        return Plain.$serializer.INSTANCE;
    }
}
