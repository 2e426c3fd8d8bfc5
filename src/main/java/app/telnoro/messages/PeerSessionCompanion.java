/*
 * Returns the shared PeerSession serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class PeerSessionCompanion {
    public final KSerializer<PeerSession> serializer() {
        return PeerSession.$serializer.INSTANCE;
    }
}
