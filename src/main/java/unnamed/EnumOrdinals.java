package unnamed;

/** R8's unboxed enums: a value is its ordinal + 1 (0 stands for null). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
