/*
 * Copies a back-gesture event from zv2 into an immutable value holding its progress, swipe edge,
 * touch position and frame time, and prints them in BackEventCompat(...) form.
 */
package unnamed;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * Reads each field from event once into a final primitive, so later changes to event don't
     * show here; a null event throws NullPointerException.
     */
    public BackEventData(zv2 event) {
        final float x = event.c;
        final float y = event.d;
        final float progress = event.b;
        final int swipeEdge = event.a;
        final long frameTimeMillis = event.e;

        this.touchX = x;
        this.touchY = y;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(")");
        return sb.toString();
    }
}
