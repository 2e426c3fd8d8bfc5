/*
 * A key for a stored Olm session. Equality, hash and text all come from the id alone, so two refs
 * with equal ids match in maps and sets.
 */
package unnamed;

/** Names a stored Olm session by its session id. */
public final class SessionRef {
    public final String id;

    public SessionRef(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionRef && ((SessionRef) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "SessionRef(id=" + id + ")";
    }
}
