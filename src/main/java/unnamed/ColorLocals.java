package unnamed;

/** The composition local of the app's colour scheme (AppColors); without a provider, the default light scheme. */
public final class ColorLocals {
    public static final ModeBuilder LOCAL_COLORS = new ModeBuilder(1, new DefaultValueProvider(29));

    private ColorLocals() {
    }
}
