package unnamed;

/** Compares two distinguished names (BouncyCastle's X500NameStyle.areEqual). */
public interface Matcher2 {
    boolean matches(MatchSet set1, MatchSet set2);
}
