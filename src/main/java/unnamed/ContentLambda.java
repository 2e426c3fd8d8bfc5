package unnamed;

import kotlin.Unit;

/**
 * One class serves four bodies; $dispatchState chooses which one invoke runs.
 */
public final class ContentLambda implements SuspendFunction2 {

    public final int $dispatchState;
    public final ContentState $state;

    public ContentLambda(ContentState state, int dispatchState) {
        this.$dispatchState = dispatchState;
        this.$state = state;
    }

    /**
     * The form without captured state that ComposableSingletons (14 to 22) and HashUtils (0, 1)
     * build. Only the bodies listed in invoke exist here; any other number takes the default one.
     */
    public ContentLambda(int dispatchState) {
        this(null, dispatchState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 works even though it follows default. Any value other than 0, 1 or 2 takes the
        // default branch.
        switch ($dispatchState) {
            case 1:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the int argument decide whether to compose; otherwise the
                // whole group is skipped.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = Modifiers.fill(EmptyModifier.INSTANCE, 1.0F);
                    MeasurePolicy policy = AlignmentFactory.measurePolicy(Arrangement.DEFAULT, ComposeKeys.startAlignment, composer, 0);
                    int hashCode = Long.hashCode(composer.keyHash);
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalScope();
                    Modifier modifier2 = ModifierResolver.resolve(composer, modifier);
                    composer.startNode();
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(ComposeKeys.setMeasurePolicy, composer, policy);
                    Updater.set(ComposeKeys.setLocalMap, composer, currentCompositionLocalScope);
                    Updater.set(ComposeKeys.setKeyHash, composer, hashCode);
                    Updater.update(composer);
                    Updater.set(ComposeKeys.setModifier, composer, modifier2);
                    this.$state.invoke(LayoutScope.INSTANCE, composer, 6);
                    // Closes the node opened by startNode; the two calls must stay paired on every
                    // path.
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                ContentState contentState = this.$state;
                Composer composer2 = (Composer) obj;
                ContentHost.show(contentState, composer2, RecomposeScopeUtilKt.flag(7));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    SurfaceKt.surface(null, null, 0L, 0L, 0.0F, this.$state, composer3, 0, 127);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
            case 0:
                ((Integer) obj2).intValue();
                ContentState contentState3 = this.$state;
                Composer composer4 = (Composer) obj;
                ContentWriter.write(contentState3, composer4, RecomposeScopeUtilKt.flag(439));
                return Unit.INSTANCE;
        }
    }

    /**
     * The middle argument is ignored, so this behaves like the two-argument constructor.
     */
    public ContentLambda(ContentState state, int ignored, int dispatchState) {
        this.$dispatchState = dispatchState;
        this.$state = state;
    }
}
