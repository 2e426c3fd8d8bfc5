package unnamed;

/** A font style: 0 normal, 1 italic. */
public final class FontStyleData {
    public final int value;

    public FontStyleData(int value) {
        this.value = value;
    }
}
