/*
 * Exposes the shared WireSession serializer through serializer().
 */
package app.telnoro.auth;

import kotlinx.serialization.KSerializer;

public final class WireSessionCompanion {
    public final KSerializer serializer() {
        return SessionPrefs$WireSession.$serializer.INSTANCE;
    }
}
