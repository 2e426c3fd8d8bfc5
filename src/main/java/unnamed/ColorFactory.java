package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(argb) as its packed long value. */
public final class ColorFactory {
    private ColorFactory() {
    }

    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }
}
