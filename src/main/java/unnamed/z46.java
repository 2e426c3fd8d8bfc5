package unnamed;

import android.graphics.Typeface;

/** The Android typeface style for a weight and a font style (Compose's getAndroidTypefaceStyle). */
public final class z46 {
    private z46() {
    }

    /** Bold from weight 600 up; style 1 is italic. */
    public static int a(be1 weight, int style) {
        boolean bold = weight.compareTo(new be1(600)) >= 0;
        boolean italic = style == 1;
        if (italic && bold) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
