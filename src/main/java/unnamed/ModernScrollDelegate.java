package unnamed;

import androidx.core.widget.NestedScrollView;

/** From API 35: hands the fling velocity to the view's own frame-rate hint. */
public final class ModernScrollDelegate implements ScrollDelegate {
    public final NestedScrollView view;

    public ModernScrollDelegate(NestedScrollView view) {
        this.view = view;
    }

    @Override
    public final void onFling(float velocityY) {
        this.view.setFrameContentVelocity(Math.abs(velocityY));
    }
}
