/*
 * Holds one shared empty pointer event and a modifier helper that forwards its three arguments
 * unchanged to te4.INSTANCE.a and returns that result.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.collections.EmptyList;

public abstract class PointerInputModifierKt {
    /**
     * A PointerEvent with an empty change list and a null second argument, created once and
     * shared.
     */
    public static final PointerEvent EMPTY_STATE = new PointerEvent(EmptyList.INSTANCE, null);

    public static final Modifier pointerInputWith(Modifier modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {
        return te4.INSTANCE.a(modifier, key, pointerInputEventHandler);
    }
}
