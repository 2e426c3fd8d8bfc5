package unnamed;

import org.bouncycastle.crypto.engines.ChaChaEngine;

/** BouncyCastle's ChaCha engine (8-byte nonce) with the given number of rounds. */
public class StreamCipherEngine extends ChaChaEngine implements StreamCipher {
    public StreamCipherEngine(int rounds) {
        super(rounds);
    }
}
