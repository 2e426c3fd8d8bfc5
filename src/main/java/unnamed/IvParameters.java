package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithIV;

/** BouncyCastle's ParametersWithIV, under the name the copied code uses. */
public class IvParameters extends ParametersWithIV {
    public IvParameters(CipherParameters parameters, byte[] iv, int ivOffset, int ivLength) {
        super(parameters, iv, ivOffset, ivLength);
    }
}
