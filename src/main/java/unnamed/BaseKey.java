package unnamed;

/** Base of value-compared keys; subclasses define equals and hashCode. */
public abstract class BaseKey {
    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
