package unnamed;

import org.bouncycastle.crypto.CipherParameters;

/** Key material or settings handed to a MAC or an agreement (BouncyCastle's CipherParameters). */
public interface KeyParams extends CipherParameters {
}
