/*
 * Maps key sizes to bit-strength estimates: half a curve's field size capped at 256, or a step
 * table on a BigInteger's bit length, where 2048 bits gives 112 and 1023 gives 20.
 */
package unnamed;

import java.math.BigInteger;

public abstract class KeyStrengths {
  public static int halfKeyStrength(CurveSpec keyParams) {
    // Rounds up for odd sizes: 255 gives 128, while 521 gives 261 and is capped to 256.
    int i = (keyParams.fieldSize() + 1) / 2;
    if (i > 256)
      return 256;

    return i;
  }

  public static int strengthForBitLength(BigInteger n) {
    int bitLen = n.bitLength();
    if (bitLen < 1024) {
      return 20;
    }

    if (bitLen < 2048) {
      return 80;
    }

    if (bitLen < 3072) {
      return 112;
    }

    if (bitLen < 7680) {
      return 128;
    }

    if (bitLen < 15360) {
      return 192;
    }

    return 256;
  }
}
