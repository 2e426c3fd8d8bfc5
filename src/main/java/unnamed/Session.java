package unnamed;

/** The signed-in session as the graph sees it: the id of the account (user) it belongs to. */
public final class Session {
    public final String accountId;

    public Session(String accountId) {
        this.accountId = accountId;
    }
}
