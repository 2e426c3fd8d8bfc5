/*
 * Drives the view's ViewPropertyAnimator. view.animate() returns the same animator for a view on
 * every call, so alpha, setListener and cancel all act on one shared animation. alpha and
 * setListener return this so calls can be chained. setListener turns the platform's start, end and
 * cancel callbacks into FadeListener calls that receive the view rather than the Animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** An animation of a view's properties, with one listener told when it starts, ends or is cancelled. */
public final class PropertyAnimator {
    public final View view;

    public PropertyAnimator(View view) {
        this.view = view;
    }

    private ViewPropertyAnimator animator() {
        return view.animate();
    }

    public PropertyAnimator alpha(float value) {
        animator().alpha(value);
        return this;
    }

    public void cancel() {
        animator().cancel();
    }

    /**
     * Null clears the listener. Otherwise the listener stays on the shared animator until it is
     * replaced, so later animations of the view report to it too.
     */
    public PropertyAnimator setListener(FadeListener listener) {
        if (listener == null) {
            animator().setListener(null);
        } else {
            animator().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }
            });
        }
        return this;
    }
}
