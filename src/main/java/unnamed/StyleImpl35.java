/*
 * On SDK 35, setUp ignores the colour styles. It stops the decor fitting system windows so content
 * draws behind the bars, turns off both contrast scrims and sets only the icon appearance.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** System bars on SDK 35, where apps are edge to edge anyway and bar colours are ignored. */
public class StyleImpl35 extends StyleImpl30 {
    @Override
    public void setUp(ColorFunction statusBarStyle, ColorFunction navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // A light appearance means dark icons, so a dark bar gets light icons: statusBarIsDark
        // true passes false.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
