package unnamed;

import android.view.View;
import android.view.Window;

/** System bars on SDK 29: as 28, and the platform adds no contrast scrim of its own. */
public class StyleImpl29 extends StyleImpl28 {
    @Override
    public void setUp(ColorFunction statusBarStyle, ColorFunction navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        setBarColors(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
