package unnamed;

/**
 * Looks for the white rectangle around a Data Matrix symbol, growing a box from the image
 * centre. The starting box is 10 pixels square; an image too small to hold it gives NotFound.
 */
public final class RectangleDetector {
    private static final int INIT_SIZE = 10;

    public final BitGrid image;
    public final int width;
    public final int height;
    public final int leftInit;
    public final int rightInit;
    public final int downInit;
    public final int upInit;

    public RectangleDetector(BitGrid image) throws NotFound {
        this.image = image;
        this.width = image.width;
        this.height = image.height;
        int halfSize = INIT_SIZE / 2;
        int x = width / 2;
        int y = height / 2;
        leftInit = x - halfSize;
        rightInit = x + halfSize;
        upInit = y - halfSize;
        downInit = y + halfSize;
        if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) {
            throw NotFound.get();
        }
    }
}
