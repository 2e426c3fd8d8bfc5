package unnamed;

/** A text label given as a string resource id. */
public final class TextLabel {
    public final int resId;

    public TextLabel(int resId) {
        this.resId = resId;
    }
}
