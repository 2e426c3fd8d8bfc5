package unnamed;

/** A BIKE parameter set: block length r, row weight w, error weight t, and its engine. */
public final class KemParams {
    public static final KemParams BIKE_128 = new KemParams("bike128", 12323, 142, 134);
    public static final KemParams BIKE_192 = new KemParams("bike192", 24659, 206, 199);
    public static final KemParams BIKE_256 = new KemParams("bike256", 40973, 274, 264);

    public final String name;
    public final int r;
    public final int w;
    public final int t;
    public final int keyBits = 256;
    public final DecodeEngine engine;

    public KemParams(String name, int r, int w, int t) {
        this.name = name;
        this.r = r;
        this.w = w;
        this.t = t;
        this.engine = new DecodeEngine(r, w, t);
    }

    /** The length of c0 in a ciphertext (c0 then c1): r bits in bytes. */
    public int splitLength() {
        return (r + 7) / 8;
    }
}
