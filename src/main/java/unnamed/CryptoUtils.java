/*
 * Two static helpers. One runs a stream cipher in place over a byte range using a 32-byte key; the
 * other feeds a 40-byte buffer of seed and packed parameters to a MAC to produce an authentication
 * tag.
 */
package unnamed;

public abstract class CryptoUtils {
    public static void applyStreamCipher(byte[] arr, int offset, long size, byte[] key, int keyOffset) {

        StreamCipher cipher = new StreamCipherEngine(12);
        cipher.init(true, new IvParameters(
                new KeyParameters(
                        key, keyOffset, 32),
                new byte[8],
                0,
                8));
        // The input and output are the same array and offset, so arr is overwritten with the
        // result. The long size is narrowed to int.
        cipher.processBytes(arr, offset, (int) size, arr, offset);

    }

    public static final KeyRole PRIMARY_ROLE = KeyRole.Primary;
    public static final KeyRole SECONDARY_CONTAINER_ROLE = KeyRole.SecondaryContainer;

    public static void computeAuthTag(AuthContext auth, byte[] output,
                                      byte[] seed, AuthParams params) {
        // 32 bytes of seed followed by the packed parameters
        byte[] buffer = new byte[40];
        int i;
        for (i = 0; i < 32; ++i) {
            buffer[i] = seed[i];
        }
        // The index and level are packed into the low bits. For example, index 3 and level 2 give
        // 3 | 32 = 35, and type is then shifted left by 59 before the long is written big-endian
        // at byte 32.
        long packed = params.index | params.level << 4;
        PackingUtils.writeLongBigEndian(32, params.type << 59 | packed, buffer);
        // All 40 bytes go into the MAC. The seed needs at least 32 bytes, and output must have
        // room for the tag from offset 0.
        auth.mac.update(buffer, 0, 40);
        auth.mac.doFinal(output, 0);
    }
}
