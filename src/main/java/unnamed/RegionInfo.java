package unnamed;

/** A language tag found by RegionLookup for a code outside the app's language list. */
public final class RegionInfo {
    public final String code;

    public RegionInfo(String code) {
        this.code = code;
    }
}
