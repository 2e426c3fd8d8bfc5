package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * The style of one system bar (as androidx.activity.SystemBarStyle): kind 1 light bars with dark
 * icons, kind 2 dark bars with light icons; both transparent so the app draws behind them.
 */
public final class ColorFunction {
    public final int kind;
    public final int lightScrim;
    public final int darkScrim;
    public final ColorProvider detectDarkMode;

    public ColorFunction(int kind, ColorProvider detectDarkMode) {
        this.kind = kind;
        this.lightScrim = Color.TRANSPARENT;
        this.darkScrim = Color.TRANSPARENT;
        this.detectDarkMode = detectDarkMode;
    }

    public final boolean isDark(Resources resources) {
        return this.detectDarkMode.invoke(resources);
    }

    public final int getScrim(boolean isDark) {
        return isDark ? this.darkScrim : this.lightScrim;
    }
}
