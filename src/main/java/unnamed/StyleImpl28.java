/*
 * On SDK 28, setUp only colours the bars through the shared setBarColors, and applyTo lets the
 * window lay out into short-edge cutouts.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** System bars on SDK 28: coloured bars and drawing into short-edge cutouts. */
public class StyleImpl28 extends SystemBarStyle {
    @Override
    public void setUp(ColorFunction statusBarStyle, ColorFunction navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        // No contrast-scrim calls are made here; StyleImpl29 adds them.
        setBarColors(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }

    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
