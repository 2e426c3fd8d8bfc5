package unnamed;

/** A BIKE private key: the sparse blocks h0 and h1 (r bits each) and the fallback secret sigma. */
public final class DecapsKey implements KeyParams {
    public final KemParams params;
    public final byte[] h0;
    public final byte[] h1;
    public final byte[] sigma;

    public DecapsKey(KemParams params, byte[] h0, byte[] h1, byte[] sigma) {
        this.params = params;
        this.h0 = h0.clone();
        this.h1 = h1.clone();
        this.sigma = sigma.clone();
    }
}
