package unnamed;

/** An autofill content data type level (none, text, list...), compared by value. */
public final class ic {
    public final int value;

    public ic(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ic && ((ic) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "ContentDataType(" + value + ")";
    }
}
