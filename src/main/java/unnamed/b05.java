package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Controls the light appearance of the system bars of one window: b for the navigation bar, c for
 * the status bar.
 */
public abstract class b05 {
    public final WindowInsetsController a;
    public final Window window;

    public b05(Window window) {
        this.window = window;
        this.a = window.getInsetsController();
    }

    public abstract void b(boolean light);

    public abstract void c(boolean light);
}
