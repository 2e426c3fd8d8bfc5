package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * Deletions in OlmCryptoStore's files, run through its runGuarded: 12 removes the sessions whose
 * ids are in the set; 13 removes one pending plaintext by its 64-hex id (any other id is
 * ignored).
 */
public final class ValueTask implements ActionCallback {
    public final int kind;
    public final Object value;
    public final OlmCryptoStore store;

    public ValueTask(int kind, Object value, OlmCryptoStore store) {
        this.kind = kind;
        this.value = value;
        this.store = store;
    }

    @Override
    public Object invoke() {
        if (this.kind == 12) {
            for (String sessionId : (Set<String>) this.value) {
                this.store.storage.remove("session:" + sessionId);
            }
        } else {
            String key = (String) this.value;
            if (Pattern.compile("[0-9a-f]{64}").matcher(key).matches()) {
                this.store.storage.remove("pending:".concat(key));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
