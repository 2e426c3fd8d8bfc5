package unnamed;

/** The string building of a generated toString: a builder of the first parts, then the last ones. */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builderOf(String prefix, String first, String middle, String second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
