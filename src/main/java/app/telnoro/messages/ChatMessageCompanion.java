/*
 * Returns the KSerializer stored in ChatMessage.$serializer.INSTANCE, for encoding and decoding
 * ChatMessage.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class ChatMessageCompanion {
    public final KSerializer serializer() {
        return ChatMessage.$serializer.INSTANCE;
    }
}
