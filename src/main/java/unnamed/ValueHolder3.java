/*
 * Wraps one Resolver; getClass in the constructor rejects null with NullPointerException.
 */
package unnamed;

public final class ValueHolder3 {
    public final Resolver value;

    public ValueHolder3(Resolver value) {
        value.getClass();
        this.value = value;
    }
}
