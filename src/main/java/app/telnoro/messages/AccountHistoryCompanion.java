/*
 * Returns the KSerializer stored in AccountHistory.$serializer.INSTANCE, for encoding and decoding
 * AccountHistory.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;

public final class AccountHistoryCompanion {
    public final KSerializer serializer() {
        return AccountHistory.$serializer.INSTANCE;
    }
}
