/*
 * Builds, once in the constructor, a BouncyCastle store selector that hands certificate matching
 * to the given CertSelector.
 */
package unnamed;

import org.bouncycastle.jcajce.PKIXCertStoreSelector;

import java.security.cert.CertSelector;

/** BouncyCastle's PKIXCertStoreSelector over a target-certificate selector. */
public final class f63 {
    public final PKIXCertStoreSelector selector;

    public f63(CertSelector certSelector) {
        this.selector = new PKIXCertStoreSelector.Builder(certSelector).build();
    }
}
