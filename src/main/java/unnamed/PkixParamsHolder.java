/*
 * Holds a loosely typed group of fields filled in one of three ways: copied from an h63, derived
 * from a PKIXParameters, or reused for a camera instance, decoder, handler and two listeners. The
 * two certificate constructors give the lists and maps fresh objects, so adding or removing
 * entries here does not touch a source collection. The camera constructor leaves date, validDate
 * and certificateMap null and revocationEnabled false.
 */
package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import java.security.cert.CertSelector;
import java.security.cert.PKIXParameters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class PkixParamsHolder {

    public final Object params;

    public Object date;

    public Object validDate;

    public Object selectorWrapper;

    public Object certificates;

    public Object certificateMap;

    public Object certStores;

    public Object certStoreMap;

    public boolean revocationEnabled;

    public Object trustAnchors;

    public PkixParamsHolder(h63 pkixParams) {
        // Empty defaults: the h63 constructor replaces them with copies, the PKIXParameters one
        // keeps them.
        this.certificates = new ArrayList();
        this.certificateMap = new HashMap();
        this.certStores = new ArrayList();
        this.certStoreMap = new HashMap();
        this.params = pkixParams.c;
        this.date = pkixParams.q;
        this.validDate = pkixParams.x;
        this.selectorWrapper = pkixParams.d;
        this.certificates = new ArrayList(pkixParams.y);
        this.certificateMap = new HashMap(pkixParams.X);
        this.certStores = new ArrayList(pkixParams.Y);
        this.certStoreMap = new HashMap(pkixParams.Z);
        this.revocationEnabled = pkixParams.J1;
        this.trustAnchors = pkixParams.K1;
    }

    public PkixParamsHolder(PKIXParameters pkixParameters) {
        this.certificates = new ArrayList();
        this.certificateMap = new HashMap();
        this.certStores = new ArrayList();
        this.certStoreMap = new HashMap();
        // params is a clone, so later edits to the caller's PKIXParameters do not show up in it.
        PKIXParameters cloned = (PKIXParameters) pkixParameters.clone();
        this.params = cloned;
        CertSelector selector = pkixParameters.getTargetCertConstraints();
        // Without target constraints selectorWrapper stays null; otherwise a clone of the selector
        // is wrapped in f63.
        if (selector != null) {
            selector = (CertSelector) selector.clone();
            this.selectorWrapper = new f63(selector);
        }
        this.date = pkixParameters.getDate();
        Date now = new Date();
        // No date set means validDate is the construction time, so it is never null after this
        // constructor.
        this.validDate = this.date == null ? now : this.date;
        this.revocationEnabled = pkixParameters.isRevocationEnabled();
        this.trustAnchors = pkixParameters.getTrustAnchors();
    }

    public PkixParamsHolder(CameraInstance configSource, Decoder certificatesSrc, Handler handler) {
        this.revocationEnabled = false;
        this.certStores = new Object();
        this.certStoreMap = new ChangeListener(1, this);
        this.trustAnchors = new TypedHolder(8, this);
        // ThreadGuard.check runs after the listeners are built and before params, certificates and
        // selectorWrapper are assigned.
        ThreadGuard.check();
        this.params = configSource;
        this.certificates = certificatesSrc;
        this.selectorWrapper = handler;
    }
}
