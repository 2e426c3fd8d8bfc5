/*
 * Returns the shared HistoryAccount serializer instance for kotlinx.serialization use.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class HistoryAccountCompanion {
    public final KSerializer<HistoryAccount> serializer() {
        return HistoryAccount.$serializer.INSTANCE;
    }
}
