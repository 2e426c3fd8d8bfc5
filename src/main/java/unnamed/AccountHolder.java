package unnamed;

import app.telnoro.crypto.nativebind.OlmAccount;

/**
 * Owns one native Olm account; closing it frees the native object. olmAccount and account name
 * the same account.
 */
public final class AccountHolder implements AutoCloseable {
    public final OlmAccount olmAccount;
    public final OlmAccount account;

    public AccountHolder(OlmAccount olmAccount) {
        this.olmAccount = olmAccount;
        this.account = olmAccount;
    }

    @Override
    public void close() {
        olmAccount.close();
    }
}
