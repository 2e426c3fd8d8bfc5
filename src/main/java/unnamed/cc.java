/*
 * A restart lambda for a composable: each invoke calls drawableContent again on the same owner and
 * drawable with the saved flags.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Kind 20: restarts AndroidCompat.drawableContent for its drawable with the saved change flags. */
public final class cc implements Function2<Composer, Integer, kotlin.Unit> {
    public final int changed;
    public final int kind;
    public final AndroidCompat owner;
    public final Drawable drawable;

    public cc(int changed, int kind, AndroidCompat owner, Drawable drawable) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer force) {
        // Bit 1 is ORed into the saved flags before Tags.initial; the force argument and kind are
        // not read here.
        owner.drawableContent(drawable, composer, Tags.initial(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
