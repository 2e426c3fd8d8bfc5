package unnamed;

/** An access description (X.509 AccessDescription): the access method c and its location. */
public final class b3 extends h0 {
    public final OidValue c;
    public final h0 location;

    public b3(OidValue method, h0 location) {
        this.c = method;
        this.location = location;
    }

    @Override
    public final o0 d() {
        return new uj0(this.c, this.location);
    }
}
