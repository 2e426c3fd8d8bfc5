/*
 * Holds a fixed parameter set and the sizes derived from it, and uses them to fill output and
 * vector from an encoded message, a seed and a salt. recoverSecret runs the message through a
 * shift-register code and spreads every codeword byte over lanes that are unpacked into vector. It
 * then combines a bit vector and sparse vectors through Ring multiplication. expandSparse and
 * packSparse use mask arithmetic instead of branches on the values. All helpers draw their bytes
 * from the same TaggedHolder in call order, so reordering the calls changes every later value.
 */
package unnamed;

import java.util.Arrays;

public final class BitMatrixCodec {

    public final int modulus;
    public final int codeLength;
    public final int dimension;
    public final int rowCount;
    public final int wordCount;
    public final int blockCount;
    public final int[] weights;
    public final int degree;
    public final int threshold;
    public final int multiplier;
    public final int outputLength;
    public final int byteLength;
    public final int columns;
    public final int limbCount;
    public final int rowWords;
    public final int byteRowCount;
    public final int shift;
    public final Ring ring;
    public final long scale;


    public BitMatrixCodec(
            int modulus,
            int blockCount,
            int shiftBits,
            int codeLength,
            int degree,
            int dimension,
            int rowCount,
            int wordCount,
            int threshold,
            int multiplier,
            int outputLength,
            int[] weights
            ) {
        this.modulus = modulus;
        this.codeLength = codeLength;
        this.dimension = dimension;
        this.rowCount = rowCount;
        this.wordCount = wordCount;
        this.blockCount = blockCount;
        this.weights = weights;
        this.degree = degree;
        this.threshold = threshold;
        this.multiplier = multiplier;
        this.outputLength = outputLength;
        // shiftBits is counted in units of 128 bits, so 256 gives shift 2, the number of lane
        // slots per block. The sizes below round up the full bit count: blockCount 3 with
        // shiftBits 256 is 768 bits, giving rowWords 12 and byteRowCount 96.
        shift = shiftBits >> 7;
        byteLength = (modulus + 7) / 8;
        columns = this.codeLength;
        this.limbCount = (modulus + 63) / 64;
        final var totalBits = blockCount * shiftBits;
        rowWords = (totalBits + 63) / 64;
        byteRowCount = (totalBits + 7) / 8;
        // The third Ring argument keeps the low (modulus mod 64) bits of the top limb; modulus 100
        // gives limbCount 2 and a 36-bit mask, the same mask readBitVector applies.
        ring = new Ring(
                this.limbCount,
                this.modulus,
                (1L << (modulus & 63)) - 1);
        // This is the largest multiple of modulus not above 2^24, the range of a 3-byte sample.
        // sampleIndices rejects samples at or above it so that every residue is equally likely;
        // modulus 100 gives 16777200.
        scale = (1L << 8 * 3) / modulus * modulus;
    }

    /**
     * Feeds all of prefix, then the data and extra slices, then the domain byte into one XofDigest
     * sized by bitLength, and writes the result at the start of out. A different order or domain
     * byte gives different output.
     */
    public static void hashInto(
            byte[] out,
            int bitLength,
            byte[] prefix,
            byte[] data,
            int dataOffset,
            int dataLength,
            byte[] extra,
            int extraOffset,
            int extraLength,
            byte domain
    ) {
        var xofDigest = new XofDigest(bitLength);
        xofDigest.update(prefix, 0, prefix.length);
        xofDigest.update(data, dataOffset, dataLength);
        xofDigest.update(extra, extraOffset, extraLength);
        xofDigest.update(domain);
        xofDigest.doFinal(out, 0);
    }

    /**
     * salt must hold at least 64 bytes, because bytes 32 to 63 are read. output and vector are
     * overwritten, and sparse, work and codeword are zeroed before return.
     */
    public final void recoverSecret(long[] output,
            final long[] vector,
            byte[] seed,
            byte[] encoded,
            byte[] salt
    ) {
        final var sparse = new long[limbCount];
        final var work = new long[limbCount];
        final var codeword = new byte[blockCount];
        final var register = new byte[blockCount];
        var products = new int[degree];
        final var message = ByteUtil.transform(encoded);
        var i = 0;
        // Shift-register division by the generator polynomial.
        while (i < codeLength) {
            // Message bytes are fed from the last to the first against the top register byte.
            // products is indexed up to blockCount - codeLength - 1, so degree must exceed that
            // position.
            var feedback = (int) message[codeLength - 1 - i] ^ (int) register[blockCount - codeLength - 1];
            feedback &= 255;
            var j = 0;
            while (j < degree) {
                products[j] = Gf.multiply(feedback, weights[j]);
                j++;
            }
            var lead = products[0];

            var position = blockCount - codeLength - 1;
            while (position > 0) {
                register[position] = (byte) ((int) register[position - 1] ^ products[position]);
                position--;
            }
            // After the shift the lowest byte takes feedback times weights[0], because no older
            // byte is left to add.
            register[0] = ((byte) lead);
            i++;
        }
        // The parity bytes stay in the low blockCount - codeLength positions and the message fills
        // the rest, so the codeword carries the message unchanged.
        System.arraycopy(message, 0, register,
                blockCount - codeLength, codeLength);
        System.arraycopy(register, 0, codeword, 0, blockCount);
        final var bits = ByteUtil.transform(codeword);
        final var laneCount = blockCount * shift;
        final var lanes = new Lane[laneCount];
        for (var k = 0; k < laneCount; k++) lanes[k] = new Lane(3);
        for (var block = 0; block < blockCount; ++block) {
            final var base = block * shift;
            final var lane = lanes[base];
            byte u = bits[block];
            // Bits 0 to 4 of u select alternating masks that are XORed together, and bit 7 inverts
            // the whole word; bits 5 and 6 derive the other three words. For u = 0x21, v[0] is
            // 0xaaaaaaaa and bit 5 makes v[1] 0x55555555. v[3] equals v[1] because bit 6 is clear,
            // and v[2] goes back to 0xaaaaaaaa.
            var pattern = -(u & 1) & 0xaaaaaaaa;
            pattern ^= -((u >> 7) & 1);
            pattern ^= -((u >> 1) & 1) & 0xcccccccc;
            pattern ^= -((u >> 2) & 1) & 0xf0f0f0f0;
            pattern ^= -((u >> 3) & 1) & 0xff00ff00;
            pattern ^= -((u >> 4) & 1) & 0xffff0000;
            final var v = lane.words;
            v[0] = pattern;
            final var bit5 = -((u >> 5) & 1);
            v[1] = pattern ^ bit5;
            v[3] = v[1] ^ -((u >> 6) & 1);
            v[2] = v[3] ^ bit5;
            // The other slots of a block hold the same Lane object, not a copy, so a change made
            // through one slot shows in all of them.
            for (var copy = 1; copy < shift; ++copy) {
                lanes[base + copy] = lanes[base];
            }
        }
        MatrixState.unpack(vector, lanes);
        final var holder = new TaggedHolder(0, seed);
        // The bit vector is read from the seeded state before the digest is reset and fed from the
        // salt.
        readBitVector(holder, work);
        var digest = (ShakeDigest) holder.value;
        digest.reset();
        digest.update(salt, 32, 32);
        // Salt bytes 32 to 63 and the domain byte 0x01 form the stream that every later
        // expandSparse call reads, so the order of those calls fixes their values.
        digest.update((byte) 0x01);

        final var weight = wordCount;
        expandSparse(weight, holder, sparse);

        // Both products use the first sparse vector; the second expandSparse replaces it only
        // after them.
        ring.multiply(output, sparse, work);
        BitCopy.copy(32, outputLength - 32, seed, work);
        ring.multiply(work, sparse, work);
        expandSparse(weight, holder, sparse);
        LongOps.addTo(limbCount, 0, 0, sparse, work);
        final int words = modulus + 63 >> 6;
        // Clear the words beyond the row length.
        Arrays.fill(work, rowWords, words, 0L);
        LongOps.addTo(rowWords, 0, 0, work, vector);
        expandSparse(weight, holder, work);
        LongOps.addTo(limbCount, 0, 0, work, output);

        Arrays.fill(sparse, 0L);
        Arrays.fill(work, 0L);
        Arrays.fill(codeword, (byte) 0);
    }

    /**
     * Fills storedA with columns distinct indices below modulus. columns must not exceed
     * wordCount, and the loop ends only after that many distinct residues, so it must not exceed
     * modulus either. The buffer is refilled whole from the holder at 3 bytes per sample.
     */
    public final void sampleIndices(int columns, TaggedHolder holder, long[] storedA) {
        final var cols = new int[wordCount];
        final var buf = new byte[columns * 3];
        var idx = buf.length;
        int count;
        sampling:
        for (count = 0; count < columns; ) {
            if (idx == buf.length) {
                holder.readBytes(buf.length, buf);
                idx = 0;
            }
            // Big-endian 24-bit sample; a value at or above scale is dropped without being
            // counted.
            final var sample = (buf[idx++] & 0xff) << 16 |
                    (buf[idx++] & 0xff) << 8 |
                    (buf[idx++] & 0xff);
            if (sample >= scale)
                continue;
            // q estimates the quotient from multiplier. The masked line subtracts one more modulus
            // when the residue is still at least modulus, so the estimate may fall short by at
            // most one. With modulus 100, sample 250 and q = 1, the residue 150 becomes 50.
            var q = (int) ((long) sample * multiplier >>> 32);
            var residue = sample - q * modulus;
            residue -= modulus & -((residue - modulus) >>> 31 ^ 1);
            // A repeated index is discarded and a new sample drawn.
            for (var i = 0; i < count; ++i)
                if (cols[i] == residue)
                    continue sampling;
            cols[count] = residue;
            count++;
        }
        packSparse(storedA, cols, columns);
    }

    /**
     * Turns wordCount 32-bit words, read from the holder in one block, into columns distinct
     * indices below modulus.
     */
    public final void expandSparse(int columns, TaggedHolder holder, long[] storedA) {
        final var err = new int[wordCount];
        final var byte0 = new byte[wordCount << 2];
        holder.readBytes(byte0.length, byte0);
        Bytes.toInts(0, byte0, err);
        // Scale each word into the range [i, modulus).
        for (var i = 0; i < columns; ++i) {
            // The high 32 bits of the unsigned word times (modulus - i) are below modulus - i. For
            // modulus 100, i 3 and word 0x80000000, this gives 48 + 3 = 51.
            err[i] = (int) ((err[i] & 0xffffffffL) * (modulus - i) >> 32) + i;
        }
        // Slots are checked from columns - 2 down to 0, so the last slot never changes. Every
        // later slot holds a value at least its own position, which is above k, so replacing k's
        // value by k cannot create a new clash.
        var k = columns - 1;
        // An index already taken by a later slot is replaced by the slot's own position.
        while (k-- > 0) {
            var seen = 0;
            for (var later = k + 1; later < columns; ++later)
                seen |= (err[later] - err[k] | err[k] - err[later]) >>> 31 ^ 1;
            final var mask = -seen;
            // An all-ones mask selects k, and a zero mask keeps err[k].
            err[k] = ~mask & err[k] ^ mask & k;
        }
        packSparse(storedA, err, columns);
    }

    /**
     * Reads byteLength bytes into a buffer sized to storedA, turns them into longs and clears the
     * bits above modulus in the top limb; for modulus 100, storedA[1] keeps 36 bits.
     */
    public final void readBitVector(TaggedHolder holder, long[] storedA) {
        final var array = new byte[storedA.length << 3];
        holder.readBytes(byteLength, array);
        Bytes.toLongs(0, array, storedA);
        storedA[limbCount - 1] &= (1L << (int) (modulus % 64L)) - 1;
    }

    // Sets the bit of every index while scanning all words, independent of the index values.
    public final void packSparse(long[] storedA, int[] indices, int columns) {
        var cws = new int[wordCount];
        var cbs = new long[wordCount];
        for (var i = 0; i < columns; ++i) {
            int col = indices[i];
            cws[i] = col >>> 6;
            cbs[i] = 1L << (col & 63);
        }
        for (var i = 0; i < storedA.length; ++i) {
            long acc = 0;
            for (var k = 0; k < columns; ++k) {
                // diff | -diff has its sign bit clear only when diff is 0, so an index sets a bit
                // only in its own word: index 70 sets bit 6 of word 1. Repeated indices set the
                // same bit, and an index beyond storedA sets none.
                var diff = i - cws[k];
                acc |= cbs[k] & -((diff | -diff) >>> 31 ^ 1);
            }
            storedA[i] = acc;
        }
    }
}
