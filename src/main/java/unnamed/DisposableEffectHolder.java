/*
 * Keeps the effect's result from remember to forget. onRemembered runs the effect with a new scope
 * and stores its result, and onForgotten disposes that result.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

/** Compose's DisposableEffect: runs the effect when remembered and its dispose when forgotten. */
public final class DisposableEffectHolder implements RememberObserver {
    private final Invokable effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectHolder(Invokable effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) {
            onDispose.dispose();
        }
        // Clearing the result keeps a second onForgotten from disposing it again.
        onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}
