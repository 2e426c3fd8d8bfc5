package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Builds 22-character URL-safe ids from a random UUID.
 */
public final class IdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID randomUUID = UUID.randomUUID();
        // 16 UUID bytes plus one spare byte.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Keep the original first byte in the spare slot, then stamp the version bits into it
        array[16] = array[0];
        // The high nibble becomes 0111 and the low nibble is kept, as in 0xA3 -> 0x73.
        array[0] = (byte) ((array[0] & VERSION_MASK) | VERSION_BITS);
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        byte[] encode = Base64.encode(array, 11);
        Charset defaultCharset = Charset.defaultCharset();
        // 17 bytes encode to 23 characters. Keeping 22 drops the last 4 bits, which still leaves
        // the original high nibble from the spare byte in the id.
        return new String(encode, defaultCharset).substring(0, 22);
    }
}
