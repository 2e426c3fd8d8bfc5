/*
 * Wraps Compose's drawBehind so a draw block runs behind the modified content.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;

/** Compose's drawBehind modifier. */
public final class pd5 {
    private pd5() {
    }

    public static Modifier a(Modifier modifier, Invokable onDraw) {
        // onDraw must also be a Function1, or this cast throws ClassCastException.
        return DrawModifierKt.drawBehind(modifier, (Function1) onDraw);
    }
}
