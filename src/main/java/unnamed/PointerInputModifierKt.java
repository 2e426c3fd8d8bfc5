package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifierKt {
    public static final PointerEventState EMPTY_STATE = new PointerEventState(EmptyList.INSTANCE, null);

    public static final UiModifier pointerInputWith(UiModifier modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {
        // Appends a pointer input element, built from key and the handler, to the end of the
        // modifier chain.
        return modifier.then(new PointerInputElement(key, null, pointerInputEventHandler, 6));
    }
}
