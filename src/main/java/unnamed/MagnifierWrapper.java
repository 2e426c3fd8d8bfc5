/*
 * Adapts an Android Magnifier to MagnifierPlatform, packing and unpacking coordinate pairs as two
 * 32-bit halves of a long.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierPlatform {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    // width in the high 32 bits, height in the low 32 bits
    public final long getSize() {
        return (long) this.magnifier.getWidth() << 32 | this.magnifier.getHeight() & 0xffffffffL;
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        // sourceCenter holds float bits, x in the high 32 and y in the low 32; e.g. a high word of
        // 0x3F800000 gives x = 1.0.
        this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final void update() {
        this.magnifier.update();
    }
}
