package unnamed;

/** A function reference object that can be called without arguments (a remembered click handler). */
public interface CallableFunction extends FunctionRef {
}
