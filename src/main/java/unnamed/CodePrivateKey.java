package unnamed;

/**
 * A Classic McEliece private key: 32 bytes delta, 8 bytes pivots, the Goppa polynomial, the
 * Beneš control bits and the n / 8 bytes s. A key cut after delta (or after the polynomial) is
 * expanded by ObfuscatedHelper(CodePrivateKey).
 */
public final class CodePrivateKey implements KeyParams {
    public final Object params;
    public final byte[] keyData;

    public CodePrivateKey(CodeParams params, byte[] keyData) {
        this.params = params;
        this.keyData = keyData.clone();
    }
}
