/*
 * Ten fixed Classic McEliece parameter sets, each pairing a name with a CodeEngine built from the
 * field degree m, code length n, error count t and the terms of the field polynomial. The sets
 * come in five pairs that share every number and differ only in usePivots, which is true for the f
 * variant.
 */
package unnamed;

/** A Classic McEliece parameter set and its engine. */
public final class CodeParams {
    /**
     * The name joins n and t, so 3488 and 64 give 348864. Exponents and coefficients pair by
     * position, so {3,1,0} with {1,1,2} gives F(y) = y^64 + y^3 + y + 2.
     */
    public static final CodeParams MCELIECE_348864 = new CodeParams("mceliece348864", 12, 3488, 64, new int[]{3, 1, 0}, new int[]{1, 1, 2}, false);
    public static final CodeParams MCELIECE_348864F = new CodeParams("mceliece348864f", 12, 3488, 64, new int[]{3, 1, 0}, new int[]{1, 1, 2}, true);
    /**
     * With null coefficients every term has coefficient 1, so {10,9,6,0} gives F(y) = y^96 + y^10
     * + y^9 + y^6 + 1.
     */
    public static final CodeParams MCELIECE_460896 = new CodeParams("mceliece460896", 13, 4608, 96, new int[]{10, 9, 6, 0}, null, false);
    public static final CodeParams MCELIECE_460896F = new CodeParams("mceliece460896f", 13, 4608, 96, new int[]{10, 9, 6, 0}, null, true);
    public static final CodeParams MCELIECE_6688128 = new CodeParams("mceliece6688128", 13, 6688, 128, new int[]{7, 2, 1, 0}, null, false);
    public static final CodeParams MCELIECE_6688128F = new CodeParams("mceliece6688128f", 13, 6688, 128, new int[]{7, 2, 1, 0}, null, true);
    public static final CodeParams MCELIECE_6960119 = new CodeParams("mceliece6960119", 13, 6960, 119, new int[]{8, 0}, null, false);
    public static final CodeParams MCELIECE_6960119F = new CodeParams("mceliece6960119f", 13, 6960, 119, new int[]{8, 0}, null, true);
    public static final CodeParams MCELIECE_8192128 = new CodeParams("mceliece8192128", 13, 8192, 128, new int[]{7, 2, 1, 0}, null, false);
    public static final CodeParams MCELIECE_8192128F = new CodeParams("mceliece8192128f", 13, 8192, 128, new int[]{7, 2, 1, 0}, null, true);

    public final String name;
    public final CodeEngine engine;

    /**
     * polyExponents and polyCoefficients give the terms of F(y) below y^t (coefficients 1 when
     * null); usePivots selects the semi-systematic ("f") key generation.
     */
    public CodeParams(String name, int m, int n, int t, int[] polyExponents, int[] polyCoefficients, boolean usePivots) {
        this.name = name;
        this.engine = new CodeEngine(m, n, t, polyExponents, polyCoefficients, usePivots);
    }
}
