package unnamed;

import java.util.Objects;

/**
 * A Kotlin function reference bound to a receiver (receiver::name), as the Kotlin compiler emits
 * it: the receiver, the owner class, the name and the JVM signature. Two references are equal when
 * they name the same function of the same owner on the same receiver, as Kotlin's own function
 * references are (Compose compares such references when it decides whether to recompose).
 * Subclasses supply the call itself.
 */
public abstract class BoundFunctionReference implements FunctionRef {
    protected final Object receiver;
    public final int arity;
    public final int flags;
    public final Class owner;
    public final String name;
    public final String signature;

    public BoundFunctionReference(int arity, int flags, Class scopeClass, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = scopeClass;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    public Object getBoundReceiver() {
        return this.receiver;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BoundFunctionReference)) {
            return false;
        }
        BoundFunctionReference that = (BoundFunctionReference) other;
        return Objects.equals(this.owner, that.owner) && this.name.equals(that.name)
                && this.signature.equals(that.signature) && this.flags == that.flags
                && Objects.equals(this.receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        return ((this.owner != null ? this.owner.hashCode() * 31 : 0) + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
