package unnamed;

/** A back gesture event: swipe edge, progress and touch position, and the frame time. */
public final class zv2 {
    public final int a;
    public final float b;
    public final float c;
    public final float d;
    public final long e;

    public zv2(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.a = swipeEdge;
        this.b = progress;
        this.c = touchX;
        this.d = touchY;
        this.e = frameTimeMillis;
    }
}
