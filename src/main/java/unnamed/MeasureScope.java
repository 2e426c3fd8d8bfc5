package unnamed;

/** The scope a measure runs in: its draw scope (for the size) and layout direction. */
public final class MeasureScope {
    public final DrawScope drawScope;
    private final Object layoutDirection;

    public MeasureScope(DrawScope drawScope, Object layoutDirection) {
        this.drawScope = drawScope;
        this.layoutDirection = layoutDirection;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }

    /** Gives the size being drawn into (packed width/height, float bits). */
    public interface DrawScope {
        long getSize();
    }
}
