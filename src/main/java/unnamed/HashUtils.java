package unnamed;

public abstract class HashUtils {

    public static final oa0 primaryCodec;
    public static final oa0 secondaryCodec;

    static {
        final ButtonActionLambda firstContent = new ButtonActionLambda(0);
        primaryCodec = new oa0(firstContent, false, 636288403);

        final ButtonActionLambda secondContent = new ButtonActionLambda(1);
        secondaryCodec = new oa0(secondContent, false, -1357803046);
    }

    // Hashes the first 32 bytes of the array and writes the digest back to its start.
    public static void digestInPlace(byte[] byteArray) {
        final ts3 digest = new ts3(256);
        // Only the first 32 bytes are read; any later bytes are ignored.
        digest.f(byteArray, 0, 32);
        // Writing from offset 0 overwrites the hashed input, so the original bytes are lost.
        digest.doFinal(byteArray, 0);
    }

    // One step of a generated hashCode for a boolean field: adds its hash, then multiplies.
    public static int combineBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
