package unnamed;

import kotlin.Unit;

/**
 * A zero-argument function reference bound to a receiver (receiver::name), used as a click
 * handler. The opcode picks the call: 25 is DialogLauncher.open().
 */
public final class FunctionReferenceAdapter extends BoundFunctionReference implements CallableFunction, ActionCallback {
    public final int opcode;

    public FunctionReferenceAdapter(int arity, Object receiver, Class scopeClass, String name, String signature, int flags, int opcode) {
        super(arity, flags, scopeClass, receiver, name, signature);
        this.opcode = opcode;
    }

    @Override
    public Object invoke() {
        switch (this.opcode) {
            case 25:
                ((DialogLauncher) this.receiver).open();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown function reference " + this.opcode);
        }
    }
}
