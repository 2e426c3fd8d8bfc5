package unnamed;

import org.bouncycastle.asn1.x500.style.IETFUtils;

/** Relative-name equality as RFC 4519 compares them (BouncyCastle's IETFUtils.rDNAreEqual). */
public final class ElementMatcher {
    private ElementMatcher() {
    }

    public static boolean equivalent(Element first, Element second) {
        return IETFUtils.rDNAreEqual(first, second);
    }
}
