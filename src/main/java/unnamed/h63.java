package unnamed;

import java.security.cert.PKIXParameters;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BouncyCastle's PKIXExtendedParameters as built from its builder ({@link PkixParamsHolder}): the
 * base parameters, dates, target selector, the extra and named certificate and CRL stores, the
 * revocation flag and the trust anchors. The collections are unmodifiable views.
 */
public final class h63 {
    public final PKIXParameters c;
    public final f63 d;
    public final Date q;
    public final Date x;
    public final List y;
    public final Map X;
    public final List Y;
    public final Map Z;
    public final boolean J1;
    public final Set K1;

    public h63(PkixParamsHolder builder) {
        this.c = (PKIXParameters) builder.params;
        this.q = (Date) builder.date;
        this.x = (Date) builder.validDate;
        this.d = (f63) builder.selectorWrapper;
        this.y = Collections.unmodifiableList((List) builder.certificates);
        this.X = Collections.unmodifiableMap((Map) builder.certificateMap);
        this.Y = Collections.unmodifiableList((List) builder.certStores);
        this.Z = Collections.unmodifiableMap((Map) builder.certStoreMap);
        this.J1 = builder.revocationEnabled;
        this.K1 = Collections.unmodifiableSet((Set) builder.trustAnchors);
    }
}
