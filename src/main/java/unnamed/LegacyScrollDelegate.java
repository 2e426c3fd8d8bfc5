package unnamed;

/** Before API 35 there is nothing to report; kind only records which variant it is. */
public final class LegacyScrollDelegate implements ScrollDelegate {
    public final int kind;

    public LegacyScrollDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFling(float velocityY) {
    }
}
