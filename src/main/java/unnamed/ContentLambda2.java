/*
 * Composable content lambda that emits one layout node and composes its content inside it. The
 * node is sized from size and 56.0F and uses a top-start box measure policy. invoke takes the
 * composer and change flags. When nothing changed and the composer is skipping, it skips the whole
 * group. Otherwise it opens a node, creates or reuses it, writes its measure policy, locals, key
 * hash and modifier, runs content, and closes the node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements SuspendFunction2 {
    public final float size;
    public final ComposeComposition content;

    public ContentLambda2(float size, ComposeComposition content) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed are exactly 2 and the composer allows
        // skipping; e.g. changed 6 (binary 110) has low bits 2, while 5 (binary 101) has low bits
        // 1 and always recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier sized = SizeModifiers.size(ThemeColors.DEFAULT, this.size, 56.0F);
            MeasurePolicy policy = BoxLayouts.measurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, sized);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(UiConstants.SET_LOCALS, composer, localScope);
            Function2 setResolved = UiConstants.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only for a newly created node or when it differs from the
            // remembered value, so an unchanged hash causes no extra apply.
            if (composer.getInserting() || !EqualityUtils.equal(composer.rememberedValue(), currentCompositeKeyHash)) {
                composer.updateRememberedValue(currentCompositeKeyHash);
                composer.apply(currentCompositeKeyHash, setResolved);
            }
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
            Integer noChanges = 0;
            // Content runs between startNode and endNode so the nodes it emits become children of
            // this one; it is called with changed flags 0.
            this.content.invoke(composer, noChanges);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
