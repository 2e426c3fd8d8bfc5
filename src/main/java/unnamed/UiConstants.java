package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * The alignments and layout-node setters that the hand-built layouts use (Row, Column and Box
 * nodes). Each value is the Compose UI one.
 */
public final class UiConstants {
   public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
   public static final Alignment.Horizontal START = Alignment.Companion.getStart();
   public static final Alignment CENTER = Alignment.Companion.getCenter();
   public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
   public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
   public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

   private UiConstants() {
   }
}
