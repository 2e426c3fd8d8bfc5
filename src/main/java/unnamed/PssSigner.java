package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import java.util.Arrays;

/**
 * RSASSA-PSS signer: EMSA-PSS encoding with an MGF1 mask, applied through an
 * asymmetric block cipher.
 *
 * <p>The salt length and the trailer byte are fixed at construction.</p>
 */
public final class PssSigner
  implements
  Signer
{
  public final
  AsymmetricBlockCipher cipher;

  public final
  Digest mHash,
         digest,
         mgfDigest;

  public final byte
  trailerField;

  public final
  int hashLength,
      mgfHashLength,
      saltLength;

  public
  SecureRandom random;

  public
  int unusedTopBits; // key modulus bit length minus one

  public
  byte[] maskedDb;

  public final
  byte[] salt,
         mPrime;

  /**
   * Constructs an instance of {@link PssSigner}.
   *
   * @param cipher          an {@link AsymmetricBlockCipher} for signing and verifying
   * @param mHash           digest used to hash input data
   * @param digest          digest used to hash the salted message representative
   * @param mgfDigest       digest used in the operation of the MGF
   * @param saltLength      salt length in bytes
   * @param trailerField    trailer byte of the encoded message
   */
  public
  PssSigner(
    final AsymmetricBlockCipher cipher,
    final Digest                mHash,
    final Digest                digest,
    final Digest                mgfDigest,
    final int                   saltLength,
    final byte                  trailerField)
  {
    super();

    this.cipher = cipher;
    this.mHash  = mHash;
    this.digest = digest;
    this.mgfDigest = mgfDigest;

    this.hashLength  = digest.getDigestSize();
    this.mgfHashLength = mgfDigest.getDigestSize();
    this.saltLength  = saltLength;

    {
      final byte[] saltBuffer = new byte[saltLength];
      this.salt = saltBuffer;
    }
    this.mPrime = new byte[saltLength + 8 + this.hashLength];
    this.trailerField = trailerField;
  }

  @Override
  public
  void init(
    final boolean         forSigning,
    final CipherParameters cp)
  {
    final CipherParameters params;
    if (cp instanceof ParametersWithRandom)
    {
      final ParametersWithRandom pwr = (ParametersWithRandom) cp;
      params = pwr.d;
      this.random = pwr.c;
    }
    else
    {
      params = cp;
      if (forSigning)
      {
        this.random = SecureRandoms.getDefault();
      }
    }

    final RSAKeyParameters rsap = (RSAKeyParameters) params;
    this.cipher.init(forSigning, params);

    /* initialize variables */
    {
      final int bits = rsap.d.bitLength() - 1;
      this.unusedTopBits = bits;

      /* validate parameters against bit length */
      if (bits >= IntArithmetic.multiplyAdd(this.saltLength, 8, this.hashLength * 8, 9))
      {
        final int emLength = (bits + 7) / 8;
        this.maskedDb = new byte[emLength];

        /* reset digest */
        this.mHash.reset();
      }
      else
      {
        Preconditions.failWith("key too small for specified hash and salt lengths");
      }
    }
  }

  public static
  void encodeInt(
    final int   value,
    final byte[] bytes)
  {
    bytes[0] = (byte) (value >>> 24);
    bytes[1] = (byte) (value >>> 16);
    bytes[2] = (byte) (value >>>  8);
    bytes[3] = (byte) (value);
  }

  @Override
  public
  void update(final byte in)
  {
    this.mHash.update(in);
  }

  @Override
  public
  void update(
    final byte[] in,
    final int    inStart,
    final int    inLen)
  {
    this.mHash.update(in, inStart, inLen);
  }

  @Override
  public final
  byte[] generateSignature()
    throws CryptoException
  {
    if (this.mHash.getDigestSize() != this.hashLength)
    {
      Preconditions.fail();
      return null;
    }

    // mPrime = 8 zero bytes || Hash(message) || salt
    final byte[] mPrime;
    {
      final byte[] mPrime0 = this.mPrime;
      this.mHash.doFinal(mPrime0, mPrime0.length - this.hashLength - this.saltLength);
      mPrime = mPrime0;
    }

    // Random salt, copied to the end of mPrime
    final byte[] salt = this.salt;
    if (this.saltLength != 0)
    {
      this.random.nextBytes(salt);

      System.arraycopy(
        salt, 0,
        mPrime, mPrime.length - this.saltLength,
        this.saltLength);
    }
    final byte[] dama = new byte[this.hashLength];

    // H = Hash(mPrime)
    {
      final Digest digest = this.digest;

      final int mPrimaLen = mPrime.length;
      digest.update(mPrime, 0, mPrimaLen);

      digest.doFinal(dama, 0);
    }

    final byte[] mask0;
    {
      final byte[] mask = new byte[this.hashLength];

      // DB = PS || 0x01 || salt, built in place; PS is the zeroed start of maskedDb
      this.maskedDb[this.maskedDb.length - this.saltLength - 1 - this.hashLength - 1] = 0x01;
      System.arraycopy(
        salt, 0,
        this.maskedDb, this.maskedDb.length - this.saltLength - this.hashLength - 1,
        this.saltLength);
      {
        final byte[] maskedDb = this.maskedDb;

        // dbMask = MGF(H, emLen - hLen - 1)
        {
          final int start = 0;
          final int dbLen = maskedDb.length - mask.length - 1;
          mask0 = this.maskGenerationFunction1(start, dama.length, dbLen, dama);
        }
      }
    }
    // maskedDB = DB xor dbMask
    {
      final byte[] maskedDb = this.maskedDb;
      for (int i = 0; i != mask0.length; i++)
      {
        maskedDb[i] ^= mask0[i];
      }
    }

    // Clear the unused top bits of the leftmost octet
    {
      final byte[] maskedDb = this.maskedDb;
      maskedDb[0] &= (0xFF) >>> (maskedDb.length * 8 - this.unusedTopBits);
    }

    // EM = maskedDB || H || trailer
    {
      final int b0 = this.maskedDb.length - this.hashLength - 1,
                b1 = this.hashLength;
      System.arraycopy(
        dama, 0,
        this.maskedDb, b0,
        b1);

      this.maskedDb[this.maskedDb.length-1] = this.trailerField;
    }

    final byte[] signature = this.cipher.processBlock(this.maskedDb, 0, this.maskedDb.length);
    clear(this.maskedDb);

    return signature;
  }

  @Override
  public final
  boolean verifySignature(final byte[] signature)
  {
    if (this.mHash.getDigestSize() != this.hashLength)
    {
      Preconditions.fail();
      return false;
    }

    // mPrime = 8 zero bytes || Hash(message) || salt; the salt is filled in later
    {
      final Digest digest = this.mHash;
      final byte[] mPrime = this.mPrime;
      final int len = mPrime.length;
      final int offset1 = len - this.hashLength - this.saltLength;
      digest.doFinal(mPrime, offset1);
    }

    try
    {
      final byte[] input = signature;
      final int    off   = 0,
                   len   = signature.length;
      final byte[] encodedSignature = this.cipher.processBlock(input, off, len);

      Arrays.fill(
        this.maskedDb,
        0,
        this.maskedDb.length - encodedSignature.length,
        (byte) 0);

      System.arraycopy(
        encodedSignature, 0,
        this.maskedDb, this.maskedDb.length - encodedSignature.length,
        encodedSignature.length);
    }
    catch (final Exception ignored)
    {
      return false;
    }

    // The unused top bits must be zero and the last octet must be the trailer
    final int top = 255 >>> (this.maskedDb.length * 8 - this.unusedTopBits);
    if (((this.maskedDb[0]     & 0xFF)) != (this.maskedDb[0] & top)
     || ( this.maskedDb[this.maskedDb.length-1] != this.trailerField))
    {
      clear(this.maskedDb);

      return false;
    }

    // DB = maskedDB xor MGF(H)
    {
      final byte[] mask = this.maskGenerationFunction1(
        this.maskedDb.length - this.hashLength - 1, this.hashLength,
        this.maskedDb.length - this.hashLength - 1, this.maskedDb);

      for (int i = 0; i != mask.length; i++)
      {
        this.maskedDb[i] ^= mask[i];
      }
    }

    this.maskedDb[0] &= 0xff >>> (this.maskedDb.length * 8 - this.unusedTopBits);

    // DB must start with zero padding followed by 0x01
    {
      for (int i = 0; i != this.maskedDb.length - this.hashLength - this.saltLength - 2; i++)
      {
        if ((byte)0x00 != this.maskedDb[i])
        {
          clear(this.maskedDb);

          return false;
        }
      }

      if ((byte)0x01 != this.maskedDb[this.maskedDb.length - this.hashLength - this.saltLength - 2])
      {
        clear(this.maskedDb);

        return false;
      }
    }

    // Recompute H' = Hash(mPrime) with the recovered salt and compare it with H
    {
      final byte[] mPrime = this.mPrime;

      // The salt is the last sLen octets of DB
      final int b0 = this.maskedDb.length - this.saltLength - this.hashLength - 1;
      final int b1 = mPrime.length - this.saltLength;
      System.arraycopy(
        this.maskedDb, b0,
        mPrime, b1,
        this.saltLength);

      final Digest digest = this.digest;
      final int b2 = mPrime.length;

      digest.update(mPrime, 0, b2);
      final int b3 = mPrime.length - this.hashLength;
      digest.doFinal(mPrime, b3);

      // H is the hLen octets before the trailer
      for (int s0 = 0, s1 = this.mPrime.length - this.hashLength, s2 = this.maskedDb.length - this.hashLength - 1;
           s0 != this.mPrime.length - s1; s0++, s2++)
      {
        if ((this.maskedDb[s2] ^ this.mPrime[s1+ s0]) != 0)
        {
          clear(this.mPrime);
          clear(this.maskedDb);
          return false;
        }
      }
    }

    clear(this.mPrime);
    clear(this.maskedDb);

    return true;
  }

  public static void clear(final byte[] bytes)
  {
    for (int b = 0; b != bytes.length; b++)
    {
      bytes[b] = 0;
    }
  }

  /**
   * Mask generation: MGF1 over {@link #mgfDigest}, or the digest's own output
   * when it is an {@link Xof}.
   * <pre>
   *       offset      the offset of the seed in buf
   *       len         the length of the seed
   *       maskedLen   the requested length of the mask
   *       buf         the buffer holding the seed
   * </pre>
   */
  public final
  byte[] maskGenerationFunction1(
    final int    offset,
    final int    len,
    final int    maskedLen,
    final byte[] buf)
  {
    final Digest mgfHashAlg = this.mgfDigest;

    if (mgfHashAlg instanceof Xof)
    {
      final byte[] resBuff = new byte[maskedLen];
      mgfHashAlg.update(buf, offset, len);
      ((Xof) mgfHashAlg).c(resBuff, 0, resBuff.length);

      return resBuff;
    }
    else
    {
      /* Generate from a Digest */
      final byte[] res = new byte[maskedLen];
      final byte[] resBuff = new byte[this.mgfHashLength];
      final byte[] c = new byte[4];

      mgfHashAlg.reset();
      int i;
      for (i = 0; i < res.length / this.mgfHashLength; i++)
      {
        encodeInt(i, c);

        mgfHashAlg.update(buf, offset, len);
        mgfHashAlg.update(c, 0, 4);

        mgfHashAlg.doFinal(resBuff, 0);

        System.arraycopy(
          resBuff, 0,
          res, i * this.mgfHashLength,
          this.mgfHashLength);
      }

      if (this.mgfHashLength * i < res.length)
      {
        encodeInt(i, c);

        mgfHashAlg.update(buf, offset, len);
        mgfHashAlg.update(c, 0, 4);

        mgfHashAlg.doFinal(resBuff, 0);

        System.arraycopy(
          resBuff, 0,
          res, i * this.mgfHashLength,
          res.length - i * this.mgfHashLength);
      }

      return res;
    }
  }
}
