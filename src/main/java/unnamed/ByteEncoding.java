package unnamed;

import java.nio.charset.StandardCharsets;

/** Text to bytes as BouncyCastle's Strings.toUTF8ByteArray does it. */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
