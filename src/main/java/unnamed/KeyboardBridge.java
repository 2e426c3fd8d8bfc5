/*
 * Shows or hides the soft keyboard by asking the target view's window insets controller to show or
 * hide the IME inset. On devices below API 30, or when the view gives no controller, both calls do
 * nothing and report nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Shows and hides the software keyboard through the view's window insets controller (API 30 and up). */
public final class KeyboardBridge implements KeyboardHandle {
    public final int kind;
    public View target;

    public KeyboardBridge(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = target.getWindowInsetsController();
            // The controller can be null, for example for a view not attached to a window, so the
            // request is then dropped.
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
            }
        }
    }

    @Override
    public void hide() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = target.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.ime());
            }
        }
    }
}
