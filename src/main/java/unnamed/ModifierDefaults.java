package unnamed;

public abstract class ModifierDefaults {
    /**
     * The two helpers differ only in the color argument and the final int; withoutColor passes
     * null.
     */
    public static final ModifierChain withColor(final ModifierChain withColor, OutlineShape color) {
        return LayerModifiers.layer(withColor, 0.0f, 0.0f, 0.0f, 0.0f, 0L, color, true, 0L, 0L, 1042431);
    }

    public static final ModifierChain withoutColor(final ModifierChain withoutColor) {
        return LayerModifiers.layer(withoutColor, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479);
    }
}
