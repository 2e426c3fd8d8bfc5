package unnamed;

/** A dialog window style: the theme resource it is built with. */
public final class Style {
    public final int themeResId;

    public Style(int themeResId) {
        this.themeResId = themeResId;
    }
}
