package unnamed;

/** A raw key agreement (BouncyCastle's RawAgreement): size of the secret, and the agreement itself. */
public interface SecretAgreement {
    void init(KeyParams params);

    int getKeySize();

    void agree(KeyParams publicKey, byte[] secret, int secretOff);
}
