/*
 * Function1 reference to verifyClaim that checks a ClaimedDevice. publicKey, signingKey and
 * signature are Base64-decoded, and when their sizes fit, an Ed25519 signature under signingKey is
 * verified over a context label followed by the publicKey bytes. The label depends on the fallback
 * flag, so a claim signed for one mode fails in the other. Returns a boxed Boolean that is false
 * on any failed check or IllegalArgumentException, which Base64 decoding raises for malformed
 * text.
 */
package unnamed;

import app.telnoro.keys.ClaimedDevice;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import java.util.Base64;

public final class VerifyClaimFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments are the arity, owning class, name and JVM signature of the referenced method.
     */
    public static final VerifyClaimFunction INSTANCE = new VerifyClaimFunction(1, MessageDataUtils.class, "verifyClaim", "verifyClaim(Lapp/telnoro/keys/ClaimedDevice;)Z", 1);

    public VerifyClaimFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ClaimedDevice device = (ClaimedDevice) obj;
        device.getClass();

        boolean verified = false;
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            String keyText = device.publicKey;
            // A null publicKey or signature decodes to an empty array, which fails the size check
            // below and yields false.
            byte[] publicKey = decoder.decode(keyText == null ? "" : keyText);
            byte[] signingKey = decoder.decode(device.signingKey);
            String signatureText = device.signature;
            byte[] signature = decoder.decode(signatureText != null ? signatureText : "");
            // Only 32-byte keys with a 64-byte signature are checked.
            if (publicKey.length == 32 && signingKey.length == 32 && signature.length == 64) {
                final var verifier = new Ed25519Signer();
                final var params = new Ed25519PublicKeyParameters(signingKey, 0);
                if ((Object) params instanceof CryptoServicePurpose) {
                    throw new IllegalArgumentException("params should not be CryptoServicePurpose");
                }
                verifier.init(false, params);
                verifier.reset();
                // The signed bytes are the label followed by the 32 publicKey bytes, so a
                // signature made over another label or order fails here.
                byte[] context = ByteEncoding.toBytes(device.fallback
                        ? "demo-fallback-v1" : "demo-otk-v1");

                verifier.update(context, 0, context.length);
                verifier.update(publicKey, 0, publicKey.length);
                if (verifier.verifySignature(signature)) {
                    verified = true;
                }
            }
        } catch (IllegalArgumentException e) {
        }
        return verified;
    }
}
