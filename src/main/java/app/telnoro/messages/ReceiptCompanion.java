/*
 * Returns the shared Receipt serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class ReceiptCompanion {
    public final KSerializer<Receipt> serializer() {
        return Receipt.$serializer.INSTANCE;
    }
}
