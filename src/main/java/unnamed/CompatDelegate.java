package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The window state of an activity's support action bar: the action mode, its view or popup, the
 * fade animator and the back callback that ends the mode.
 */
public final class CompatDelegate {
    public final Window window;
    public View subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showPopupRunnable;
    public PropertyAnimator fadeAnimator;
    public CompatActionMode actionMode;
    private Object backCallback;

    public CompatDelegate(Window window, View subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /** A back press ends the action mode while one is shown; the callback is kept only then. */
    public void updateBackCallback() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = window.getOnBackInvokedDispatcher();
        if (actionMode != null && backCallback == null) {
            OnBackInvokedCallback callback = () -> {
                if (actionMode != null) {
                    actionMode.finish();
                }
            };
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            backCallback = callback;
        } else if (actionMode == null && backCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) backCallback);
            backCallback = null;
        }
    }
}
