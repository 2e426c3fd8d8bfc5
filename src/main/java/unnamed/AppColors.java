package unnamed;

/** A colour scheme of 48 ARGB colours in material3's role order (see PaletteTokens). */
public final class AppColors {
    public final long[] colors;

    public AppColors(long... colors) {
        this.colors = colors;
    }
}
