/*
 * Returns the shared MessageData serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class MessageDataCompanion {
    public final KSerializer<MessageData> serializer() {
        return MessageData.$serializer.INSTANCE;
    }
}
