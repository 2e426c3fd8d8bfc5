package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** System bars on SDK 30+: the window draws into every cutout. */
public class StyleImpl30 extends StyleImpl29 {
    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
