package unnamed;

/** The input of a minimal QR encoding: c is the text, d the candidate encoders (a vz0). */
public final class st1 {
    public final Object c;
    public final Object d;

    public st1(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
