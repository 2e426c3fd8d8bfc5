/*
 * Returns the KSerializer stored in ClaimedTarget.$serializer.INSTANCE, for encoding and decoding
 * ClaimedTarget.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class ClaimedTargetCompanion {
    public final KSerializer serializer() {
        return ClaimedTarget.$serializer.INSTANCE;
    }
}
