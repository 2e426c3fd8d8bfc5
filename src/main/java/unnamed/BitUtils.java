package unnamed;

public abstract
class
BitUtils
{
  /** Maps a {@link Type} to its {@link Indexed} counterpart; any other type is unreachable. */
  public static
  Indexed mapType(final Type type)
  {
    final Indexed result;
    if (type instanceof Sized)
      result = new SizedResult(((Sized) type).value);
    else if (ObjectChecks.areEqual(type, Zero.INSTANCE))
      result = ZeroResult.INSTANCE;
    else if (ObjectChecks.areEqual(type, One.INSTANCE))
      result = OneResult.INSTANCE;
    else
    {
      Branches.unreachable();
      result = null;
    }

    return result;
  }

  /* Number of bits needed for the values below {@code a}, i.e. ceil(log2(a)).
   */
  public static
  int bitLength(final int a)
  {
    if (a == 0)
      return 0;

    int n = 1;
    int t = a - 1;

    if (t == 0)
      return 0;

    if ((t >>> 16) == 0) {
      t <<= 16;
      n += 16;
    }
    if ((t >>> 24) == 0) {
      t <<= 8;
      n += 8;
    }
    if ((t >>> 28) == 0) {
      t <<= 4;
      n += 4;
    }
    if ((t >>> 30) == 0) {
      t <<= 2;
      n += 2;
    }
    n -= t >>> 31;

    return 32 - n;
  }

  public static
  byte getBit(final int i, final byte[] a)
  {
    return (byte)((a[i >>> 3] >>> ((i & 7) ^ 7)) & 1);
  }

  public static
  int getBitWord(final int[] a, final int i)
  {
    return (a[i >>> 5] >>> ((i & 31) ^ 7)) & 1;
  }

  public static
  byte getDibit(final int i, final byte[] a)
  {
    final int w;
    w = a[i >>> 2] >>> ((i << 1) & 6 ^ 6);
    return (byte)((((w & 1) << 1) | ((w & 2) >> 1)));
  }

  public static
  int lowBitsMask(final int i)
  {
    int b;

    b = i & ~7;
    b = ~(-1 << b);
    if ((i & 7) != 0)
      b = (((-1 << 8) >>> (i & 7) & 255) << (i & ~7)) ^ b;
    return b;
  }

  /* Number of bytes needed for {@code i} bits.
   */
  public static
  int byteLength(final int i)
  {
    return i == 0
           ? 0
           : (i - 1) / 8 + 1;
  }

  /** Sets the {@code i}-th bit of a buffer to the LSB. */
  public static
  void setBit(final byte x, final byte[] a, final int i)
  {
    final int i1 = i >>> 3; // During set, must be less than array length.
    final int ym = 1 << ((i & 7) ^ 7);

    a[i1] = (byte)(a[i1] & ~ym | (x << ((i & 7) ^ 7)));
  }

  /** Contract violated if bit value is neither 1 nor 0. */
  public static
  void setBitWord(final int i, final int x, final int[] a)
  {
    final int i0 = i >>> 5; // During set, must be less than array length.
    final int ym = 1 << ((i & 31) ^ 7);

    a[i0] = a[i0] & ~ym | (x << ((i & 31) ^ 7));
  }

  public static
  void clearBitsFrom(final int[] a, final int startingOffset)
  {
    if ((startingOffset & 31) != 0)
    {
      final int i = startingOffset >>> 5;

      a[i] = a[i] & lowBitsMask(startingOffset);
    }
  }
}
