/*
 * Measures its single child with the last two constraint values pinned to a fraction of a shared
 * state value, then lays itself out at exactly the child's measured size.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.collections.MapsKt;

public final class FractionalWidthNode extends ModifierNode implements LayoutModifierNode {
    public float fraction;
    public State widthState;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {

        State widthState = this.widthState;
        int minWidth;

        // Integer.MAX_VALUE in the state counts the same as having no state, so no target is
        // derived. For example, state 300 and fraction 0.5 give Math.round(150.0) = 150.
        // Math.round clamps huge products to Integer.MAX_VALUE, which then also takes the
        // no-target path.
        if (widthState != null && ((Number) widthState.getValue()).intValue() != Integer.MAX_VALUE) {

            minWidth = Math.round(((Number) widthState.getValue()).floatValue() * this.fraction);
        } else {

            minWidth = Integer.MAX_VALUE;
        }

        int remainingMinWidth = Constraints.getMinWidth(constraints);
        int remainingMaxWidth = minWidth;

        // Without a target, the third and fourth constraint arguments fall back to the incoming
        // min and max height. With a target, both receive it, so 150 is forced exactly while the
        // width range passes through unchanged.
        if (remainingMaxWidth >= Integer.MAX_VALUE) {
            remainingMaxWidth = Constraints.getMinHeight(constraints);
        }

        Placeable placeable = measurable.measure(ConstraintsFactory.create(
                remainingMinWidth,
                Constraints.getMaxWidth(constraints),
                remainingMaxWidth,
                minWidth == Integer.MAX_VALUE ? Constraints.getMaxHeight(constraints) : minWidth
        ));

        return measureScope.layout(
                placeable.width,
                placeable.height,
                MapsKt.emptyMap(),
                new PlacementBlock(placeable, 7)
        );
    }

}
