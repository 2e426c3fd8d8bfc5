package unnamed;

/** A MAC (BouncyCastle's Mac interface, keyed through {@link KeyParams}). */
public interface MessageAuthenticator {
    String getAlgorithmName();

    int getMacSize();

    void init(KeyParams params);

    void reset();

    void update(byte in);

    void update(byte[] in, int inOff, int len);

    int doFinal(byte[] output, int outOff);
}
