/*
 * Captures every argument of a field-rendering call so that, when the composer invokes it, the
 * same call to scope.render is replayed with the stored values and the composer passed in. The
 * integer argument is not used for rendering; render receives the stored flags instead, after
 * adjustment.
 */
package unnamed;

public final class ComposableLambdaHolder implements SuspendFunction2 {

    public final FieldRenderer scope;
    public final String label;
    public final SuspendFunction2 leading;
    public final boolean enabled;
    public final boolean focusable;
    public final ShapeSpec shape;
    public final ColorSet colors;
    public final SuspendFunction2 content;
    public final SuspendFunction2 prefix;
    public final SuspendFunction2 suffix;
    public final SuspendFunction2 supporting;
    public final InteractionSet interactions;
    public final DensityInfo density;
    public final InsetSpec insets;
    public final int flags;

    public ComposableLambdaHolder(FieldRenderer scope, String label, SuspendFunction2 leading, boolean enabled, boolean focusable, ShapeSpec shape, ColorSet colors, SuspendFunction2 content, SuspendFunction2 prefix, SuspendFunction2 suffix, SuspendFunction2 supporting, InteractionSet interactions, DensityInfo density, InsetSpec insets, int flags) {
        this.scope = scope;
        this.label = label;
        this.leading = leading;
        this.enabled = enabled;
        this.focusable = focusable;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.interactions = interactions;
        this.density = density;
        this.insets = insets;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeState composer = (ComposeState) p1;
        ((Integer) p2).getClass();

        // The second argument is only null-checked by the getClass call above; bit 0 of the stored
        // flags is forced on, so a stored 4 reaches ChangeFlags.update as 5.
        int flag = ChangeFlags.update(flags | 1);
        scope.render(
                label, leading, enabled, focusable, shape, colors, content,
                prefix, suffix, supporting, interactions, density, insets, composer, flag
        );
        return VoidResult.INSTANCE;
    }

}
