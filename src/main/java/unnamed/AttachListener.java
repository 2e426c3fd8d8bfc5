package unnamed;

import android.view.View;

/** Runs the dispose action when its view is detached from the window. */
public final class AttachListener implements View.OnAttachStateChangeListener {
    private final Runnable onDetached;

    public AttachListener(Runnable onDetached) {
        this.onDetached = onDetached;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        onDetached.run();
    }
}
