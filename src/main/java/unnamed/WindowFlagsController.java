/*
 * Forwards two switches to the b05 window: c passes 8 or 0 to zy4.t, b passes 16 or 0 to zy4.q.
 */
package unnamed;

import android.view.Window;

public final class WindowFlagsController extends b05 {
    public WindowFlagsController(Window window) {
        super(window);
    }

    @Override
    public final void c(boolean value) {
        zy4.t(a, value ? 8 : 0);
    }

    @Override
    public final void b(boolean value) {
        zy4.q(a, value ? 16 : 0);
    }
}
