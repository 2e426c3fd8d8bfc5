package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 14: shows the soft keyboard for the target view, run once its window has focus. */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        View view = (View) target;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
