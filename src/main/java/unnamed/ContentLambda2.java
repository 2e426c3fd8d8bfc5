package unnamed;

public final class ContentLambda2 implements SuspendFunction2 {
    public final float size;
    public final Config content;

    public ContentLambda2(float size, Config content) {
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeState composer = (ComposeState) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs only when the changed flags require it. Otherwise the group is skipped
        // whole, so slot positions stay aligned.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Decoration sized = Sizing.size(Decorations.NONE, this.size, 56.0F);
            LayoutPolicy policy = BoxLayouts.policyFor(LayoutTags.DEFAULT_ALIGNMENT, false);
            int currentCompositeKeyHash = KeyHashes.of(composer);
            LocalScope localScope = composer.localScope();
            Decoration materialized = Materials.materialize(composer, sized);
            ComposableDefaults.INSTANCE.getClass();
            composer.startNode();
            // A layout node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(LayoutElement.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutTags.SET_POLICY, composer, policy);
            Updater.set(LayoutTags.SET_LOCALS, composer, localScope);
            ContextKeyProbe setResolved = LayoutTags.SET_HASH;
            // The key hash is written on insert, or when it differs from the stored one.
            if (composer.inserting || !EqualityUtils.equal(composer.currentKey(), currentCompositeKeyHash)) {
                CompositionUtils.applyKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setResolved);
            }
            Updater.set(LayoutTags.SET_MODIFIER, composer, materialized);
            Integer noChanges = 0;
            // The content is passed zero changed flags.
            this.content.invoke(composer, noChanges);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
