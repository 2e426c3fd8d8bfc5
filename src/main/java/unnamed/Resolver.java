/*
 * Single-method contract: resolve takes a name, a block and a continuation.
 */
package unnamed;

public interface Resolver {
    Object resolve(String name, Invokable block, BaseContinuation continuation);
}
