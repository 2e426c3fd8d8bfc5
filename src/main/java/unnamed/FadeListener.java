/*
 * Handles the end of the action-mode view's fade. Only onAnimationEnd acts, reading the delegate
 * from the owner's state.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Kind 2: when the action mode view has faded out, hides it, dismisses its popup and drops the
 * animator of the delegate held by the ObfuscatedHelper.
 */
public final class FadeListener {
    public final int kind;
    public final Object owner;

    public FadeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationCancel(View view) {
    }

    public void onAnimationEnd(View view) {
        CompatDelegate delegate = (CompatDelegate) ((ObfuscatedHelper) owner).state;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else {
            // Without a popup, the parent view is asked to reapply window insets instead.
            ViewParent parent = delegate.actionModeView.getParent();
            if (parent instanceof View) {
                ((View) parent).requestApplyInsets();
            }
        }
        if (delegate.actionModeView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) delegate.actionModeView).removeAllViews();
        }
        // The listener is detached before the animator reference is dropped, so the finished
        // animator no longer calls back here.
        if (delegate.fadeAnimator != null) {
            delegate.fadeAnimator.setListener(null);
        }
        delegate.fadeAnimator = null;
        delegate.subDecor.requestApplyInsets();
    }
}
