/*
 * Decides whether a CRL matches, deferring to an optional JDK CRLSelector.
 */
package unnamed;

import java.security.cert.CRL;
import java.security.cert.CRLSelector;

/**
 * A CRL store selector around a java.security.cert.CRLSelector (BouncyCastle PKIXCRLStoreSelector).
 */
public class CrlStoreSelector {
    public final CRLSelector baseSelector;

    public CrlStoreSelector(CRLSelector baseSelector) {
        this.baseSelector = baseSelector;
    }

    public boolean match(CRL crl) {
        // Without a base selector every non-null CRL matches and null does not.
        if (this.baseSelector == null) {
            return crl != null;
        }
        return this.baseSelector.match(crl);
    }
}
