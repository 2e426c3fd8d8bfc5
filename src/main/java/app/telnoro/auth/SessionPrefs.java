/*
 * Keeps one signed-in account in SharedPreferences as a JSON string under a single key. It uses
 * kotlinx.serialization's default Json with the WireSession serializer. read decodes the string
 * and converts it to a StoredAccount, write converts and commits synchronously, and clear removes
 * the key. If the stored text cannot be decoded, read deletes it, so later reads return null
 * without trying to decode it again.
 */
package app.telnoro.auth;

import android.content.SharedPreferences;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import unnamed.CacheStore;
import unnamed.StoredAccount;

/** Keeps the signed-in session in preferences as a serialized WireSession. */
public final class SessionPrefs implements CacheStore {
    private static final String KEY = "session";

    private final SharedPreferences prefs;

    public SessionPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * The companion's serializer is cast to the typed KSerializer that both Json calls need.
     */
    @SuppressWarnings("unchecked")
    private static KSerializer<SessionPrefs$WireSession> serializer() {
        return (KSerializer<SessionPrefs$WireSession>) SessionPrefs$WireSession.Companion.serializer();
    }

    /** A stored value that cannot be read is dropped and counts as no session. */
    @Override
    public StoredAccount read() {
        // A missing key means no session was ever written, or it was cleared.
        String text = prefs.getString(KEY, null);
        if (text == null) {
            return null;
        }
        SessionPrefs$WireSession wire;
        try {
            wire = Json.Default.decodeFromString(serializer(), text);
        } catch (RuntimeException e) {
            clear();
            return null;
        }
        return new StoredAccount(wire.email, wire.accessToken, wire.refreshToken,
                wire.accessExpiresAtEpochMs, wire.refreshExpiresAtEpochMs, wire.userId);
    }

    @Override
    public void write(StoredAccount account) {
        SessionPrefs$WireSession wire = new SessionPrefs$WireSession(account.email, account.accessToken,
                account.sessionId, account.accessExpiresAt, account.expiresAt, account.token);
        // commit writes synchronously and returns false when the write fails, so the caller gets
        // an exception instead of believing the session was saved.
        if (!prefs.edit().putString(KEY, Json.Default.encodeToString(serializer(), wire)).commit()) {
            throw new IllegalStateException("A munkamenet mentése nem sikerült.");
        }
    }

    @Override
    public void clear() {
        prefs.edit().remove(KEY).commit();
    }
}
