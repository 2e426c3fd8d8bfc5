package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/**
 * The save halves of list savers, by kind. Kind 14 saves a collapsing top bar's state (Spring) as
 * its height offset limit, height offset and content offset.
 */
public final class SaveLambdas implements Function2<SaverScope, Object, Object> {
    public final int kind;

    public SaveLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SaverScope scope, Object value) {
        if (kind == 14) {
            Spring state = (Spring) value;
            return Arrays.asList(state.scale, state.floor.get(), state.ceiling.get());
        }
        if (kind == 10) {
            // A text field's scroll position: its offset and whether it scrolls vertically.
            OffsetState state = (OffsetState) value;
            return Arrays.asList(state.anchorOffset.get(), state.valueState.getValue() == Orientation.Vertical);
        }
        throw new IllegalStateException("No saver of kind " + kind);
    }
}
