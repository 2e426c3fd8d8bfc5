package unnamed;

import org.bouncycastle.crypto.params.KeyParameter;

/** BouncyCastle's KeyParameter, under the name the copied code uses. */
public class KeyParameters extends KeyParameter {
    public KeyParameters(byte[] key, int keyOffset, int keyLength) {
        super(key, keyOffset, keyLength);
    }
}
