/*
 * Returns the shared Delivery serializer instance for kotlinx.serialization.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class DeliveryCompanion {
    public final KSerializer<Delivery> serializer() {
        return Delivery.$serializer.INSTANCE;
    }
}
