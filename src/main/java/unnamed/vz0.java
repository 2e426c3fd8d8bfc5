package unnamed;

import java.nio.charset.CharsetEncoder;

/** The character set encoders an ECI-capable encoder may switch between (zxing ECIEncoderSet). */
public final class vz0 {
    public final CharsetEncoder[] a;

    public vz0(CharsetEncoder[] a) {
        this.a = a;
    }
}
