/*
 * Returns the shared MessageBody serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class MessageBodyCompanion {
    public final KSerializer<MessageBody> serializer() {
        return MessageBody.$serializer.INSTANCE;
    }
}
