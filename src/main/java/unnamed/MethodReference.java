/*
 * invoke picks its casts only from the opcode fixed at construction; a receiver or argument of
 * another type fails with ClassCastException before select runs, and any opcode besides 4 and 5
 * throws.
 */
package unnamed;

import kotlin.Unit;

/**
 * A one-argument function reference bound to a receiver (receiver::name), chosen by opcode; the
 * zero-argument ones are SwitchedTask. 4: ThemePreference.select(ThemeSetting), 5:
 * ThemeState.select(ThemeMode).
 */
public final class MethodReference extends BoundFunctionReference implements Invokable, FunctionRef {
    public final int opcode;

    public MethodReference(int arity, Object receiver, Class scopeClass, String name, String signature, int flags, int opcode) {
        // The superclass takes flags before scopeClass and receiver, so the arguments are passed
        // in a different order from this constructor's own.
        super(arity, flags, scopeClass, receiver, name, signature);
        this.opcode = opcode;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.opcode) {
            case 4:
                ((ThemePreference) this.receiver).select((ThemeSetting) value);
                return Unit.INSTANCE;
            case 5:
                ((ThemeState) this.receiver).select((ThemeMode) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown function reference " + this.opcode);
        }
    }
}
