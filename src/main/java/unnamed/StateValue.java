/*
 * Read-only accessor that exposes a single untyped value through getValue().
 */
package unnamed;

public interface StateValue {
    Object getValue();
}
