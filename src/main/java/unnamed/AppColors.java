package unnamed;

/** A colour scheme of 48 ARGB colours in material3's role order (see PaletteTokens). */
public final class AppColors {
    public final long[] colors;
    /** The tint of action buttons in the web design: the primary colour. */
    public final long webTint;
    /** The tint of action buttons in the classic design: the secondary colour. */
    public final long nativeTint;

    public AppColors(long... colors) {
        this.colors = colors;
        this.webTint = colors[0];
        this.nativeTint = colors[5];
    }
}
