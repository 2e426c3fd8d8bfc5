package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Compose colour values from ARGB numbers. */
public final class ColorConversions {
    private ColorConversions() {
    }

    /** Color(0xAARRGGBB): the packed value of a Compose Color. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
