package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * BIKE: the black-gray-flip decoder steps and the hash functions H, K and L that
 * ObfuscatedHelper type 10 decapsulates with. Sparse vectors are kept as lists of their set
 * positions ("compact"); the decoder's syndrome and counters are indexed in transposed order,
 * index i standing for position -i mod r.
 */
public final class DecodeEngine {
    public final int r;
    /** Weight of each of h0 and h1 (w / 2). */
    public final int hw;
    /** Weight of the error vector. */
    public final int t;
    public final int lBytes = 32;
    public final int rBytes;
    /** Bytes compared between the decoded and the re-derived error vector. */
    public final int hashLength;
    public final Object ring;

    public DecodeEngine(int r, int w, int t) {
        this.r = r;
        this.hw = w / 2;
        this.t = t;
        this.rBytes = (r + 7) / 8;
        this.hashLength = 2 * rBytes;
        this.ring = new RingOps(r);
    }

    /** The BGF threshold for a syndrome of the given weight, by security level (r). */
    public static int threshold(int syndromeWeight, int r) {
        double a;
        double b;
        int min;
        if (r <= 12323) {
            a = 0.0069722;
            b = 13.530;
            min = 36;
        } else if (r <= 24659) {
            a = 0.005265;
            b = 15.2588;
            min = 52;
        } else {
            a = 0.00402312;
            b = 17.8785;
            min = 69;
        }
        return Math.max((int) Math.floor(a * syndromeWeight + b), min);
    }

    /** The set positions of the r-bit vector h, in increasing order (hw of them). */
    public void toCompact(byte[] h, int[] out) {
        int count = 0;
        for (int i = 0; i < r && count < out.length; i++) {
            if (((h[i >>> 3] >> (i & 7)) & 1) != 0) {
                out[count++] = i;
            }
        }
    }

    /** Each position p as -p mod r. */
    public int[] transposeCompact(int[] compact) {
        int[] out = new int[compact.length];
        for (int i = 0; i < compact.length; i++) {
            out[i] = (r - compact[i]) % r;
        }
        return out;
    }

    /** out[i] = the number of set syndrome bits at (q + i) mod r over the transposed positions q. */
    public void countUnsat(int[] transposed, byte[] syndrome, byte[] out) {
        for (int i = 0; i < r; i++) {
            int count = 0;
            for (int q : transposed) {
                int index = q + i;
                if (index >= r) {
                    index -= r;
                }
                count += syndrome[index];
            }
            out[i] = (byte) count;
        }
    }

    /**
     * When flip is set, updates the syndrome for flipping error position i (transposed index, the
     * second block from r on): adds the column of h0 or h1 for it.
     */
    public void recompute(byte[] syndrome, int i, int[] h0Compact, int[] h1Compact, boolean flip) {
        if (!flip) {
            return;
        }
        int k = i < r ? i : i - r;
        int[] h = i < r ? h0Compact : h1Compact;
        for (int p : h) {
            int index = k - p;
            if (index < 0) {
                index += r;
            }
            syndrome[index] ^= 1;
        }
    }

    /**
     * The black or gray step: every marked position whose count of unsatisfied checks reaches
     * threshold is flipped in the error vector (natural order) and then in the syndrome.
     */
    public void maskedFlip(byte[] syndrome, byte[] errors, byte[] marked, int threshold, int[] h0Compact,
                           int[] h1Compact, int[] h0Transposed, int[] h1Transposed) {
        byte[] counts = new byte[r];
        boolean[] flip = new boolean[2 * r];
        countUnsat(h0Transposed, syndrome, counts);
        for (int i = 0; i < r; i++) {
            flip[i] = marked[i] != 0 && (counts[i] & 255) >= threshold;
        }
        countUnsat(h1Transposed, syndrome, counts);
        for (int i = 0; i < r; i++) {
            flip[r + i] = marked[r + i] != 0 && (counts[i] & 255) >= threshold;
        }
        for (int i = 0; i < 2 * r; i++) {
            if (flip[i]) {
                int natural = i < r ? (r - i) % r : r + (r - (i - r)) % r;
                errors[natural] ^= 1;
                recompute(syndrome, i, h0Compact, h1Compact, true);
            }
        }
    }

    /** Splits 2r contiguous bits into e0 (bits 0 .. r - 1) and e1 (bits r .. 2r - 1), r bits each. */
    public void splitBytes(byte[] packed, byte[] e0, byte[] e1) {
        java.util.Arrays.fill(e0, (byte) 0);
        java.util.Arrays.fill(e1, (byte) 0);
        for (int i = 0; i < r; i++) {
            e0[i >>> 3] |= (byte) (((packed[i >>> 3] >> (i & 7)) & 1) << (i & 7));
            int j = r + i;
            e1[i >>> 3] |= (byte) (((packed[j >>> 3] >> (j & 7)) & 1) << (i & 7));
        }
    }

    /** L(e0, e1): SHA3-384 of e0 and e1, cut to lBytes. */
    public void deriveMessage(byte[] e0, byte[] e1, byte[] out) {
        SHA3Digest digest = new SHA3Digest(384);
        digest.update(e0, 0, rBytes);
        digest.update(e1, 0, rBytes);
        byte[] hash = new byte[48];
        digest.doFinal(hash, 0);
        System.arraycopy(hash, 0, out, 0, lBytes);
    }

    /** K(m, c0, c1): SHA3-384 of m, c0 and c1, cut to lBytes. */
    public void deriveKey(byte[] m, byte[] c0, byte[] c1, byte[] out) {
        SHA3Digest digest = new SHA3Digest(384);
        digest.update(m, 0, lBytes);
        digest.update(c0, 0, c0.length);
        digest.update(c1, 0, c1.length);
        byte[] hash = new byte[48];
        digest.doFinal(hash, 0);
        System.arraycopy(hash, 0, out, 0, lBytes);
    }

    /**
     * H(m): the error vector of weight t over 2r positions drawn from SHAKE256(m), packed as 2r
     * contiguous bits into hashLength bytes. Position i (from t - 1 down to 0) is i plus a 32-bit
     * random scaled to 2r - i; a position drawn twice falls back to i.
     */
    public byte[] hashError(byte[] m) {
        SHAKEDigest shake = new SHAKEDigest(256);
        shake.update(m, 0, lBytes);
        int length = 2 * r;
        int[] positions = new int[t];
        byte[] random = new byte[4];
        for (int i = t - 1; i >= 0; i--) {
            shake.doOutput(random, 0, 4);
            long value = (random[0] & 0xffL) | (random[1] & 0xffL) << 8 | (random[2] & 0xffL) << 16
                    | (random[3] & 0xffL) << 24;
            positions[i] = i + (int) (((length - i) * value) >>> 32);
        }
        for (int i = t - 1; i >= 0; i--) {
            for (int j = i + 1; j < t; j++) {
                if (positions[j] == positions[i]) {
                    positions[i] = i;
                    break;
                }
            }
        }
        byte[] out = new byte[hashLength];
        for (int position : positions) {
            out[position >>> 3] |= (byte) (1 << (position & 7));
        }
        return out;
    }
}
