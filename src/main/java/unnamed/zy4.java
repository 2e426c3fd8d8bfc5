package unnamed;

import android.view.WindowInsetsController;

/** Sets the light-bar appearance bits of a WindowInsetsController. */
public final class zy4 {
    private zy4() {
    }

    /** Status bar: value is APPEARANCE_LIGHT_STATUS_BARS (8) or 0. */
    public static void t(WindowInsetsController controller, int value) {
        controller.setSystemBarsAppearance(value, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /** Navigation bar: value is APPEARANCE_LIGHT_NAVIGATION_BARS (16) or 0. */
    public static void q(WindowInsetsController controller, int value) {
        controller.setSystemBarsAppearance(value, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
