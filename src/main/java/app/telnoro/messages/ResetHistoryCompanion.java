/*
 * Returns the shared ResetHistory serializer instance for kotlinx.serialization use.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class ResetHistoryCompanion {
    public final KSerializer<ResetHistory> serializer() {
        return ResetHistory.$serializer.INSTANCE;
    }
}
