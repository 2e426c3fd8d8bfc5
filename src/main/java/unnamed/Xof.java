package unnamed;

/** An extendable-output digest (BouncyCastle Xof): c writes len output bytes and resets. */
public interface Xof extends org.bouncycastle.crypto.Xof {
    default int c(byte[] out, int outOff, int outLen) {
        return doFinal(out, outOff, outLen);
    }
}
