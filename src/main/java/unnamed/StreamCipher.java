package unnamed;

/** BouncyCastle's stream cipher interface, under the name the copied code uses. */
public interface StreamCipher extends org.bouncycastle.crypto.StreamCipher {
}
