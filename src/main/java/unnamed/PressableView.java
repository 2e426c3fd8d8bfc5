/*
 * A drawing node that launches an InteractionCollector in its node scope on onStart and tints the
 * drawn content black. The tint is 30% alpha while shadowed, otherwise 10% while armed or pending.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public final class PressableView extends NodeBase implements DrawingNode {
    public boolean armed;
    public boolean pending;
    public boolean shadowed;
    public final InteractionSource owner;

    public PressableView(InteractionSource pressable) {
        this.owner = pressable;
    }

    @Override
    public final void onStart() {
        Coroutines.launch(nodeScope(), null, null, new InteractionCollector(this, null, 0), 3);
    }

    @Override
    public final void draw(ContentCanvas canvas) {
        canvas.drawContent();
        zx0 drawScope = canvas.scope;
        // Shadowed takes precedence and returns early, so the lighter tint is never drawn on top
        // of it.
        if (this.shadowed) {
            zx0.j0(canvas, Colors.withAlpha(Colors.BLACK, 0.3f), 0L, drawScope.d(), 122);
            return;
        }
        if (this.armed || this.pending) {
            zx0.j0(canvas, Colors.withAlpha(Colors.BLACK, 0.1f), 0L, drawScope.d(), 122);
        }
    }
}
