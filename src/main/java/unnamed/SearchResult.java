package unnamed;

/** The account the app currently works for: its id (the signed-in user's id). */
public final class SearchResult {
    public final String id;

    public SearchResult(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SearchResult(id=" + this.id + ")";
    }
}
