package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

/** Asks for a new draw of a draw modifier node. */
public final class DrawInvalidation {
    private DrawInvalidation() {
    }

    public static void invalidate(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
