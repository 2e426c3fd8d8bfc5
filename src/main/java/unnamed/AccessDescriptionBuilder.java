/*
 * Holds b3 entries that d() hands to a new uj0; toString prints the c.z() of the first entry, so
 * it needs a non-empty array.
 */
package unnamed;

public final class AccessDescriptionBuilder extends h0 {

    public b3[] descriptions;

    @Override
    public final o0 d() {
        return new uj0(descriptions);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthorityInformationAccess: Oid(");
        sb.append(descriptions[0].c.z());
        sb.append(")");
        return sb.toString();
    }
}
