/*
 * Static helpers for HMAC keys. Class initialization builds holders for the HmacKeyManager class,
 * the HmacKey type URL, the PrimitiveSetManager class and a key template with TemplateParams(1);
 * the format and template share one TypeUrl. The two converters map proto enum constants to
 * HmacOptions values by ordinal. Anything outside the listed cases is rejected with
 * GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public abstract class MacTemplates {

    public static final ManagerHolder hmacKeyManager;

    public static final FormatHolder hmacKeyFormat;

    public static final PrimitiveSetHolder primitiveSetManager;

    public static final TemplateHolder hmacKeyTemplate;

    static {
        TypeUrl hmacKeyTypeUrl = TypeUrls.toTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");

        hmacKeyManager = new ManagerHolder(HmacKeyManager.class);
        hmacKeyFormat = new FormatHolder(hmacKeyTypeUrl);
        primitiveSetManager = new PrimitiveSetHolder(PrimitiveSetManager.class);
        hmacKeyTemplate = new TemplateHolder(hmacKeyTypeUrl, new TemplateParams(1));
    }

    public static HmacOptions convertHashType(HashType hashType) throws GeneralSecurityException {
        // The switch uses ordinal(), not the proto number, so the result depends on the constants'
        // declaration order. Ordinal 0 and any ordinal above 5 reach the error.
        switch (hashType.ordinal()) {
            case 1:
                return HmacOptions.SHA1;
            case 2:
                return HmacOptions.SHA384;
            case 3:
                return HmacOptions.SHA256;
            case 4:
                return HmacOptions.SHA512;
            case 5:
                return HmacOptions.SHA224;
            default:
                // The message reports getNumber(), the proto number, which need not equal the
                // ordinal the switch used.
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.getNumber());
        }
    }

    public static HmacOptions convertOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Only ordinals 1 to 4 are accepted; 0 and anything higher throw.
        switch (outputPrefixType.ordinal()) {
            case 1:
                return HmacOptions.TINK;
            case 2:
                return HmacOptions.LEGACY;
            case 3:
                return HmacOptions.NO_PREFIX;
            case 4:
                return HmacOptions.CRUNCHY;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
