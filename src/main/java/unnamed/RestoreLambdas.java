package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The restore halves of list savers, by kind. Kind 3 restores a collapsing top bar's state (Spring)
 * from its height offset limit, height offset and content offset.
 */
public final class RestoreLambdas implements Function1<Object, Object> {
    public final int kind;

    public RestoreLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 3) {
            List values = (List) value;
            return new Spring(((Number) values.get(0)).floatValue(), ((Number) values.get(1)).floatValue(), ((Number) values.get(2)).floatValue());
        }
        if (kind == 27) {
            List values = (List) value;
            return new OffsetState((Boolean) values.get(1) ? Orientation.Vertical : Orientation.Horizontal, ((Number) values.get(0)).floatValue());
        }
        throw new IllegalStateException("No restorer of kind " + kind);
    }
}
