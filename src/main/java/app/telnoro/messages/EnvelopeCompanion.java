/*
 * Returns the shared Envelope serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class EnvelopeCompanion {
    public final KSerializer<Envelope> serializer() {
        return Envelope.$serializer.INSTANCE;
    }
}
