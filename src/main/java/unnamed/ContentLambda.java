/*
 * Implements one two-argument callback whose branch is picked by $dispatchState; each branch takes
 * a Composer and an Integer changed mask and returns Unit. State 1 emits a full-size column node
 * and composes $state inside it. States 0 and 2 pass $state to ContentWriter.write and
 * ContentHost.show. Any other value wraps $state in SurfaceKt.surface. $state is fixed at
 * construction and used by every branch.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

public final class ContentLambda implements SuspendFunction2 {

    public final int $dispatchState;
    public final ContentState $state;

    public ContentLambda(ContentState state, int dispatchState) {
        this.$dispatchState = dispatchState;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($dispatchState) {
            case 1:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the mask equal 2, the inputs are marked as unchanged.
                // Only when that holds and the composer is skipping is the group skipped instead
                // of emitted again.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    MeasurePolicy policy = ColumnLayouts.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ModifierMaterializer.materialize(composer, modifier);
                    // The node is opened before its properties are set and closed only after the
                    // content is composed, so the content below attaches as this node's children.
                    // A new node is created while inserting; otherwise the existing one is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalScope);
                    NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashCode);
                    NodeUpdater.update(composer);
                    NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier2);
                    // Composes the caller's content inside the node, with the column scope and a
                    // fixed changed mask of 6.
                    this.$state.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                ContentState contentState = this.$state;
                Composer composer2 = (Composer) obj;
                ContentHost.show(contentState, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    SurfaceKt.surface(null, null, 0L, 0L, 0.0F, this.$state, composer3, 0, 127);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                ((Integer) obj2).intValue();
                ContentState contentState3 = this.$state;
                Composer composer4 = (Composer) obj;
                ContentWriter.write(contentState3, composer4, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(ContentState state, int ignored, int dispatchState) {
        this.$dispatchState = dispatchState;
        this.$state = state;
    }
}
