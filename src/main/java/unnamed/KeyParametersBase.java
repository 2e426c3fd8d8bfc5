package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** Key parameters bound to one parameter set (BouncyCastle pqc key parameters). */
public abstract class KeyParametersBase extends AsymmetricKeyParameter {
    public final ParameterSet parameters;

    protected KeyParametersBase(ParameterSet parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
