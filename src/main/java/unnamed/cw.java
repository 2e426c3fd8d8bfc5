package unnamed;

import java.security.SecureRandom;

/** A block cipher padding (BouncyCastle's BlockCipherPadding): init, add the padding, count it. */
public interface cw {
    void o(SecureRandom random);

    /** Pads the block from inOff to its end; returns the number of padding bytes. */
    int t(int inOff, byte[] block);

    /** The number of padding bytes at the end of a padded block. */
    int i(byte[] padded) throws mx1;
}
