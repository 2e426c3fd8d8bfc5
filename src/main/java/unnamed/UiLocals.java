package unnamed;

/** The composition local of the UI state that DefaultValueProvider kinds 12 and 13 default. */
public final class UiLocals {
    public static final ModeBuilder LOCAL_STATE = new ModeBuilder(1, new DefaultValueProvider(12));

    private UiLocals() {
    }
}
