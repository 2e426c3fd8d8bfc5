/*
 * Declares the account operations that OlmAccount implements over its native handle, so callers
 * can depend on this contract rather than on the handle-managing class.
 */
package app.telnoro.crypto.nativebind;

import java.util.List;

public interface OlmAccountInterface {

    /**
     * A single shared Companion instance with no members.
     */
    public static final Companion COMPANION = Companion.$$INSTANCE;

    InboundSession createInboundSession(String identityKey, byte[] oneTimeKeyMessage);

    OlmSession createOutboundSession(String identityKey, String oneTimeKey);

    void generateFallbackKey();

    void generateOneTimeKeys_WZ4Q5Ns(int count);

    IdentityKeys identityKeys();

    void markKeysAsPublished();

    byte[] pickle();

    String signPrekey(String prekey, boolean fallback);

    int storedOneTimeKeyCount_pVg5ArA();

    String unpublishedFallbackKey();

    List<String> unpublishedOneTimeKeys();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
