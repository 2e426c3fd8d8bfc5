package unnamed;

import org.bouncycastle.crypto.digests.SkeinEngine;
import org.bouncycastle.crypto.params.SkeinParameters;

/**
 * The Skein engine behind the Skein MAC, handing on to BouncyCastle's SkeinEngine: block and
 * output sizes, the chaining values, the one-byte scratch array and the message buffer (null
 * until configured with a key).
 */
public final class SkeinCore {
    public final Cipher cipher;
    public final int outputSize;
    public final long[] chain;
    public final long[] initialChain;
    public final byte[] singleByte = new byte[1];
    public Buffer buffer;
    private final SkeinEngine engine;

    public SkeinCore(int blockSizeBits, int outputSizeBits) {
        this.engine = new SkeinEngine(blockSizeBits, outputSizeBits);
        this.cipher = new Cipher(blockSizeBits / 8);
        this.outputSize = outputSizeBits / 8;
        this.chain = new long[blockSizeBits / 64];
        this.initialChain = new long[blockSizeBits / 64];
    }

    /** Keys the engine with the settings and readies the message buffer. */
    public void configure(SkeinSettings settings) {
        engine.init(new SkeinParameters.Builder(settings.values).build());
        buffer = new Buffer(engine);
    }

    /** Starts a new message of the given Skein type (48 is the message type). */
    public void startMessage(int type) {
        engine.reset();
    }

    public int finish(byte[] out, int outOff) {
        return engine.doFinal(out, outOff);
    }

    /** The Threefish block cipher's block size, in bytes. */
    public static final class Cipher {
        public final int blockSize;

        Cipher(int blockSize) {
            this.blockSize = blockSize;
        }
    }

    /** The message buffer: appended bytes go into the engine's running message. */
    public static final class Buffer {
        private final SkeinEngine engine;

        Buffer(SkeinEngine engine) {
            this.engine = engine;
        }

        public void append(int off, int len, byte[] in, long[] chain) {
            engine.update(in, off, len);
        }
    }
}
