/*
 * Adapts a CrlStoreSelector to the X509CRLSelector type. The constructor copies the base
 * selector's X.509 criteria into this object, and match hands each CRL to the wrapped matcher.
 */
package unnamed;

import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.X509CRLSelector;

public final class CrlSelectorAdapter extends X509CRLSelector {
    public final CrlStoreSelector matcher;

    public CrlSelectorAdapter(CrlStoreSelector matcher) {
        super();
        this.matcher = matcher;
        // Criteria are copied only when the base selector is an X509CRLSelector; otherwise this
        // object's own criteria stay unset.
        CRLSelector inner = matcher.baseSelector;
        if (inner instanceof X509CRLSelector) {
            X509CRLSelector sel = (X509CRLSelector)inner;
            this.setCertificateChecking(sel.getCertificateChecking());
            this.setDateAndTime(sel.getDateAndTime());
            this.setIssuers(sel.getIssuers());
            this.setMinCRLNumber(sel.getMinCRL());
            this.setMaxCRLNumber(sel.getMaxCRL());
        }
    }

    @Override
    public final boolean match(CRL crl) {
        return this.matcher == null ? crl != null : matcher.match(crl);
    }
}
