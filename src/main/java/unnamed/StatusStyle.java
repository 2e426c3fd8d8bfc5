package unnamed;

/** The two colours of a status icon (packed Compose colours): on the normal and on an inverted background. */
public final class StatusStyle {
    public final long normalColor;
    public final long invertedColor;

    public StatusStyle(long normalColor, long invertedColor) {
        this.normalColor = normalColor;
        this.invertedColor = invertedColor;
    }
}
