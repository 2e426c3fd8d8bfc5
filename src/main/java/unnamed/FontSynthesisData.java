package unnamed;

/** Which missing font faces may be synthesized: 0 none, 65535 all, 1 weight, 2 style. */
public final class FontSynthesisData {
    public final int value;

    public FontSynthesisData(int value) {
        this.value = value;
    }
}
