package unnamed;

/** Greyscale luminance values of an image, one byte per pixel, row by row. */
public abstract class LumaSource {
    public final int width;
    public final int height;

    protected LumaSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Row y, in the given array when it is large enough. */
    public abstract byte[] row(int y, byte[] buffer);

    /** All pixels, width * height bytes. */
    public abstract byte[] pixels();
}
