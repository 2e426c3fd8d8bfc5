package unnamed;

import android.graphics.RectF;

/** A rectangle in a gesture test: overlap with another, containment of bounds. */
public final class ShapeRect {
    private final RectF rect;

    public ShapeRect(RectF rect) {
        this.rect = new RectF(rect);
    }

    public boolean overlaps(ShapeRect other) {
        return RectF.intersects(rect, other.rect);
    }

    public boolean contains(Object bounds) {
        return bounds instanceof RectF && rect.contains((RectF) bounds);
    }

    public RectF bounds() {
        return new RectF(rect);
    }
}
