/*
 * Describes a painter-drawing modifier as an immutable value. create builds a PainterNode from the
 * five stored settings. update copies them into an existing node, requesting a remeasure only when
 * the intrinsic size changes and a redraw every time. sizeToIntrinsics is not stored; it is always
 * true and is still reflected in hashCode and toString.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

final class PainterElement extends AbstractEntry {
    public final Alignment alignment;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final ContentScale contentScale;
    public final Painter painter;

    public PainterElement(Painter painter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;

        PainterElement that = (PainterElement) other;
        // Float.compare makes two NaN alphas equal and makes 0.0 unequal to -0.0, which == would
        // not do.
        return EqualityUtils.areEqual(painter, that.painter)
                && EqualityUtils.areEqual(alignment, that.alignment)
                && EqualityUtils.areEqual(contentScale, that.contentScale)
                && Float.compare(alpha, that.alpha) == 0
                && EqualityUtils.areEqual(colorFilter, that.colorFilter);
    }

    @Override
    public final ModifierNode create() {
        PainterNode painterNode = new PainterNode();
        painterNode.painter = painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = alignment;
        painterNode.contentScale = contentScale;
        painterNode.alpha = alpha;
        painterNode.colorFilter = colorFilter;
        return painterNode;
    }

    @Override
    public final void update(ModifierNode node) {
        // Requires a PainterNode, which is the type create always returns.
        PainterNode painterNode = (PainterNode) node;

        // Remeasure only when the intrinsic size of the painter changed.
        boolean informUpdate = painterNode.sizeToIntrinsics &&
                Sizes.sameIntrinsicSize(painterNode.painter, painter);

        // The intrinsic-size check above must read the node's old painter before this line
        // replaces it; after the swap it would compare the new painter with itself. For example,
        // swapping in a painter of equal intrinsic size skips the remeasure but still redraws.
        painterNode.painter = painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = alignment;
        painterNode.contentScale = contentScale;
        painterNode.alpha = alpha;
        painterNode.colorFilter = colorFilter;

        if (!informUpdate) {
            MeasureInvalidation.invalidate(painterNode);
        }

        DrawInvalidation.invalidate(painterNode);
    }

    @Override
    public final int hashCode() {
        int result = painter.hashCode();
        // Folds the constant true for sizeToIntrinsics into the hash. The painter, alignment and
        // contentScale hashes below are called without null checks, so those three must be
        // non-null.
        result = BooleanHashing.mix(result * 31, 31, true);

        result = (alignment.hashCode() + result) * 31;
        result = (contentScale.hashCode() + result) * 31;
        result = FloatHashing.mix(alpha, result, 31);

        // colorFilter is the only part allowed to be null. Null adds nothing, and the filter's
        // hash is added last without a further multiply by 31.
        if (colorFilter != null) {
            result += colorFilter.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + painter +
                ", sizeToIntrinsics=true" +
                ", alignment=" + alignment +
                ", contentScale=" + contentScale +
                ", alpha=" + alpha +
                ", colorFilter=" + colorFilter + ")";
    }
}
