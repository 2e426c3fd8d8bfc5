package unnamed;

import org.bouncycastle.util.Properties;

/** BouncyCastle's Properties: c tells whether the named override property is set to true. */
public final class ug3 {
    private ug3() {
    }

    public static boolean c(String propertyName) {
        return Properties.isOverrideSet(propertyName);
    }
}
